/*
 * Checks the left-hand views named in SLV and ALV, plus the tab groups' left bar, on the test page
 * with per-test overrides. The assertions cover section order and which sections a tab shows,
 * collapse and expand links with their redirect URL, and the access-key shortcuts for signed-in
 * users and guests. They also cover the anchors for flagged portlets and the mandatory links
 * section. Section numbers in NavCol and NavExp links, and access keys gathered in document order,
 * let one string comparison check a whole layout.
 */
package com.lansadex.portalnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The left-hand views on NavigationCommonVerticalView, and its rules: collapsing sections, the
 * 508 shortcuts and the mandatory links.
 */
public class VerticalViewsTest extends StandInPortal
{
    private static final String SLV = "NavigationSimpleLeftVerticalBar";
    private static final String ALV = "NavigationAccessibleLeftVertical";

    /**
     * Gathers every accesskey value in document order, separated by spaces, so one comparison
     * checks both the set of shortcuts and their order.
     */
    private static String AccessKeys(String strHTML)
    {
        StringBuilder sb = new StringBuilder();
        Matcher matcher = Pattern.compile("accesskey=\"([^\"]*)\"").matcher(strHTML);
        while (matcher.find())
        {
            sb.append(sb.length() > 0 ? " " : "").append(matcher.group(1));
        }
        return sb.toString();
    }

    @Test
    public void SimpleLeftVerticalWritesTheCommunitiesFirstOnACommunityPageThenTheOtherSections()
    {
        // The collapse link for section 0 appears once and before those of sections 1, 2 and 3.
        String strHTML = Display(SLV, Page());
        assertEquals(1, Count(strHTML, "NavCol=0&"));
        assertTrue(strHTML.indexOf("NavCol=0&") < strHTML.indexOf("NavCol=1&"));
        assertTrue(strHTML.indexOf("NavCol=1&") < strHTML.indexOf("NavCol=2&"));
        assertTrue(strHTML.indexOf("NavCol=2&") < strHTML.indexOf("NavCol=3&"));
        assertTrue(strHTML.contains("class=\"navSidebarsubsectionHeader\">Sales &amp; Marketing</td>"));
        // Apostrophes and double quotes are encoded in both the title and the text, as &#39; and
        // &quot;.
        assertTrue(strHTML.contains("<a href=\"http://localhost/p2\" title=\"Team&#39;s &quot;Wins&quot;\">Team&#39;s &quot;Wins&quot;</a>"));
        assertTrue(strHTML.contains("&nbsp;&nbsp;Administration</td>"));
        assertTrue(strHTML.contains("<a href=\"http://localhost/admin\" title=\"Users &amp; Groups\">Users &amp; Groups</a>"));
    }

    @Test
    public void TabGroupsLeftVerticalWritesTheSectionsOfTheCurrentTabOnly()
    {
        // On the community page only sections 0 and 3 are written; sections 1, 2 and 8 are left
        // out.
        String strHTML = Display("NavigationTabGroupsLeftVertical", Page());
        assertTrue(strHTML.contains("NavCol=0&"));
        assertFalse(strHTML.contains("NavCol=1&"));
        assertFalse(strHTML.contains("NavCol=2&"));
        assertFalse(strHTML.contains("NavCol=8&"));
        assertTrue(strHTML.contains("NavCol=3&"));

        // On a directory page section 0 is gone, and the mandatory communities, tabs and public
        // documents are listed.
        strHTML = Display("NavigationTabGroupsLeftVertical", Page("pagetype=DIRECTORY"));
        assertFalse(strHTML.contains("NavCol=0&"));
        assertTrue(strHTML.contains("</a>Mandatory Communities</td>"));
        assertTrue(strHTML.contains("<a href=\"http://localhost/t1\" title=\"Company News\">Company News</a>"));
        assertTrue(strHTML.contains("<a href=\"http://localhost/d1\" title=\"Public Documents\">Public Documents</a>"));
    }

    @Test
    public void AccessibleLeftVerticalWritesShortcutsHeadedSectionsAndTheSkipTarget()
    {
        String strHTML = Display(ALV, Page());
        // The skip link with accesskey S opens the output, and its named target closes it.
        assertTrue(strHTML.startsWith("<a href=\"#skip\" accesskey=\"S\" title=\"Skip the navigation\"></a>"));
        assertTrue(strHTML.endsWith("<a href=\"#\" name=\"skip\" title=\"Start of the page content\"></a>"));
        for (String strHeader : new String[] {"My Pages", "Communities", "Directory", "Company Links &amp; Tools", "Administration"})
        {
            assertTrue(strHeader, strHTML.contains("<h3 class=\"navSidebarsectionHeader\">" + strHeader + "</h3>"));
        }
        assertTrue(strHTML.contains("<b>My Communities</b>"));
        assertTrue(strHTML.contains("<img src=\"http://localhost:8080/images/icon_link.gif\" alt=\"Timesheets\">Timesheets</a>"));
        // No page icons are written.
        assertFalse(strHTML.contains("icon_page.gif"));

        strHTML = Display(ALV, Page("links.MYCOMMUNITIES=", "pagetype=MYPAGE"));
        // On My Page with the user's communities emptied, the section writes this notice instead
        // of a list.
        assertTrue(strHTML.contains(">You belong to no communities.</td>"));
    }

    @Test
    public void ACollapsedSectionGetsAnExpandLinkAndCollapsedActionsAreIcons()
    {
        // Sections 2 and 5 start collapsed. Section 2 gets an expand link (NavExp=2) and loses its
        // links, while section 1 stays open with its collapse link.
        String strHTML = Display(SLV, Page("collapsed=2,5"));
        assertTrue(strHTML.contains("NavExp=2&"));
        assertFalse(strHTML.contains("http://localhost/d1"));
        assertTrue(strHTML.contains("NavCol=1&"));
        assertTrue(strHTML.contains("http://localhost/home"));

        assertTrue(strHTML.contains("NavExp=5&"));
        // In collapsed section 5, actions remain as icon links with the label only in the alt
        // text.
        assertTrue(strHTML.contains("<a href=\"http://localhost/invite\"><img src=\"http://localhost:8080/images/action_invite.gif\" alt=\"Invite Members\"></a>"));
        assertFalse(strHTML.contains("Invite Members</a>"));
    }

    @Test
    public void CollapseLinksRedirectToTheRequestWithItsQueryStringOrGatewayPath()
    {
        String strSpace = "http://localhost:8080/portal/server.pt/CommunityPage";
        String strHTML = Display(SLV, Page());
        // RedirectControl carries the request URL, URL-encoded: here the space followed by the
        // page file's query string.
        assertTrue(strHTML.contains("<a href=\"" + strSpace + "?get=ifcached&control=Navigation&NavCol=0&RedirectControl="
            + URLEncoder.encode(strSpace + "?open=512&objID=201", StandardCharsets.UTF_8) + "\" title=\"Collapse this section\">"));

        // For a gateway request, the redirect is the space followed by the gateway path.
        strHTML = Display(SLV, Page("requesturl=http://localhost:8080/portal/server.pt/gateway/PTARGS_0_1/page.html"));
        assertTrue(strHTML.contains("&NavCol=0&RedirectControl="
            + URLEncoder.encode(strSpace + "/gateway/PTARGS_0_1/page.html", StandardCharsets.UTF_8) + "\""));
    }

    @Test
    public void EverySectionIsOpenWithoutToggleLinksInAnAccessibleStyleOrForAGuest()
    {
        for (String strChange : new String[] {"accessstyle=1", "guest=true"})
        {
            // All eight sections are marked collapsed, yet with either change every section's
            // content is written and neither toggle link appears.
            String strHTML = Display(SLV, Page("collapsed=0,1,2,3,4,5,6,7", strChange));
            assertTrue(strChange, strHTML.contains("http://localhost/d1"));
            assertTrue(strChange, strHTML.contains("http://localhost/home"));
            assertTrue(strChange, strHTML.contains("http://localhost/c221"));
            assertFalse(strChange, strHTML.contains("NavExp"));
            assertFalse(strChange, strHTML.contains("NavCol"));
        }
    }

    @Test
    public void ShortcutsGiveSignedInUsersSearchAccountAndLogoffKeys()
    {
        String strHTML = Display(ALV, Page());
        // This is the key order for a signed-in user; editprofile drops only L, the logoff link.
        assertEquals("S M T D A N Y L H", AccessKeys(strHTML));
        assertTrue(strHTML.contains("<a href=\"http://localhost/t1\" accesskey=\"T\""));
        assertTrue(strHTML.contains("<a href=\"http://localhost:8080/portal/server.pt/Login?get=ifcached&control=Login&doLogout\" accesskey=\"L\""));
        assertEquals("S M T D A N Y H", AccessKeys(Display(ALV, Page("editprofile=true"))));
        // without mandatory tabs, the tab key opens the first of the user's communities
        assertTrue(Display(ALV, Page("links.MANDATORYTABS=")).contains("<a href=\"http://localhost/c201\" accesskey=\"T\""));
    }

    @Test
    public void ShortcutsOfferGuestsAnAccountOnlyWhereUsersMayBeCreated()
    {
        String strHTML = Display(ALV, Page("guest=true"));
        // A guest gets R, the account creation link, in place of A, N, Y and L; with user creation
        // off, R goes too.
        assertEquals("S M T D R H", AccessKeys(strHTML));
        assertTrue(strHTML.contains("<a href=\"http://localhost:8080/portal/server.pt/CreateAccountAS?get=new&control=CreateAccountControl\" accesskey=\"R\""));
        assertEquals("S M T D H", AccessKeys(Display(ALV, Page("guest=true", "allowusercreation=false"))));
    }

    @Test
    public void PortletAnchorsNameEach508PortletInAnAccessibleStyleOnly()
    {
        // Only portlets flagged "|true" get anchors, numbered from 0 in order, so R&D and News
        // become 0 and 1 while Stocks and Weather get none.
        String strHTML = Display(ALV, Page("accessstyle=2", "portlets=Stocks;R&D|true;Weather;News|true"));
        assertTrue(strHTML.contains("<a href=\"#0\" title=\"Portlet 0: R&amp;D\" accesskey=\"0\"></a>"
            + "<a href=\"#1\" title=\"Portlet 1: News\" accesskey=\"1\"></a>"));
        assertFalse(strHTML.contains("#2"));
        // Without an accessible style, no portlet anchor is written.
        assertFalse(Display(ALV, Page()).contains("href=\"#0\""));
    }

    @Test
    public void MandatoryLinksWithoutLinksSayNoneAreSetUpAndWithoutTitleAreLeftOut()
    {
        // An empty mandatory link list still writes the section header, with a placeholder entry.
        String strHTML = Display(SLV, Page("links.MANDATORYLINK="));
        assertTrue(strHTML.contains("&nbsp;&nbsp;Company Links &amp; Tools</td>"));
        assertTrue(strHTML.contains("<a>No links have been set up yet.</a>"));
        // Without the section's title key, the whole section is left out.
        assertFalse(Display(SLV, Page("title.MANDATORYLINK")).contains("Company Links"));
    }
}

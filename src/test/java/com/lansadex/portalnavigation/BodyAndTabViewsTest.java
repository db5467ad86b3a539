/*
 * Checks the HTML that the views named in AAB, ABB and TGT render on the test page that Page
 * builds, with "key=value" overrides set per test. Display turns a missing element into null, so
 * assertNull means the view writes nothing for that page type. AAB links to "#options", and ABB
 * writes the anchor named "options", so the two views are checked as a pair. TGT is checked for
 * its section links, its unlinked current tab and the script it adds when communities cannot be
 * opened.
 */
package com.lansadex.portalnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lansadex.uiinfrastructure.activityspace.IView;

import standin.PortalStandIn;

/**
 * The accessible views around the page body, and the section tabs of the tab groups.
 */
public class BodyAndTabViewsTest extends StandInPortal
{
    private static final String AAB = "NavigationAccessibleAboveBody";
    private static final String ABB = "NavigationAccessibleBelowBody";
    private static final String TGT = "NavigationTabGroupsTabs";
    /**
     * Count quotes this text as a regular expression and splits with limit -1, so n dividers give
     * n+1 pieces and a count of n, even when a divider ends the string.
     */
    private static final String DIVIDER = "&nbsp;|&nbsp;";

    @Test
    public void AccessibleAboveBodyLinksToTheOptionsOnCommunityPagesAndMyPagesOnly()
    {
        // On the page file's default page type the whole output is compared, so any change of
        // markup, class or line break fails here.
        assertEquals("<table width=\"100%\"><tr><td align=\"right\" class=\"navSidebarText\"><a href=\"#options\" title=\"Go to the options of this community\">"
            + "Go to the options of this community</a></td>\n</tr>\n</table>\n", Display(AAB, Page()));
        assertTrue(Display(AAB, Page("pagetype=MYPAGE")).contains(">Go to the options of My Page</a>"));
        // On a directory page the view's Display gives no element, so the helper returns null.
        assertNull(Display(AAB, Page("pagetype=DIRECTORY")));
    }

    @Test
    public void AccessibleBelowBodyHoldsTheOptionsTargetTheParentLinkAndTheActions()
    {
        String strHTML = Display(ABB, Page());
        // This empty anchor carries name="options", the target of the "#options" link written
        // above the body.
        assertTrue(strHTML.contains("<a href=\"#\" title=\"Options of this page\" name=\"options\"></a>Page Options</td>"));
        assertTrue(strHTML.contains("<span class=\"navSidebarText\"><a href=\"http://localhost/c200\" title=\"Parent Community\">Parent Community</a></span>" + DIVIDER
            + "<span class=\"navSidebarText\"><a href=\"http://localhost/invite\" title=\"Invite Members\">Invite Members</a></span>" + DIVIDER
            + "<span class=\"navSidebarText\"><a href=\"http://localhost/editpages\" title=\"Edit Pages\">Edit Pages</a></span></td>"));
    }

    @Test
    public void BelowBodyDividersStandOnlyBetweenActions()
    {
        // Emptying the My Communities links leaves three actions, so two dividers, and none
        // follows Edit Pages, the last entry.
        String strHTML = Display(ABB, Page("pagetype=MYPAGE", "links.MYCOMMUNITIES="));
        assertEquals(2, Count(strHTML, DIVIDER));
        assertTrue(strHTML.contains("Create a Page</a></span>" + DIVIDER + "<span class=\"navSidebarText\"><a href=\"http://localhost/invite\""));
        assertTrue(strHTML.contains("Edit Pages</a></span></td>"));

        // On a directory page with those links emptied no options anchor is written and one
        // divider joins two entries; with the page file's links left in, the view writes nothing.
        strHTML = Display(ABB, Page("pagetype=DIRECTORY", "links.MYCOMMUNITIES="));
        assertEquals(-1, strHTML.indexOf("options"));
        assertEquals(1, Count(strHTML, DIVIDER));
        assertNull(Display(ABB, Page("pagetype=DIRECTORY")));
    }

    @Test
    public void TabGroupsTabsLinkEachSectionAndTheFirstAdminPage()
    {
        String strHTML = Display(TGT, Page());
        assertTrue(strHTML.startsWith("<table cellspacing=\"0\" cellpadding=\"0\" border=\"0\" width=\"100%\" id=\"tabbedleftverticaltable\">"));
        // The My Pages tab links to the page with PageID=0 and puts its icon ahead of the label.
        assertTrue(strHTML.contains("<a href=\"http://localhost:8080/portal/server.pt/MyPage?get=ifcached&control=SetPage&PageID=0\" title=\"My Pages\">"
            + "<img src=\"http://localhost:8080/images/portal/images/icon_mypage.gif\" border=\"0\" align=\"absmiddle\" alt=\"My Pages\">My Pages</a>"));
        assertTrue(strHTML.contains("<a href=\"http://localhost:8080/portal/server.pt/Dir?get=new&control=OpenSubFolder&DirMode=1\" title=\"Directory\">"));
        // The first administration page is linked in the tab output, with its & encoded as &amp;.
        assertTrue(strHTML.contains("<a href=\"http://localhost/admin\" title=\"Users &amp; Groups\">Users &amp; Groups</a>"));
    }

    @Test
    public void TheCurrentTabIsNotLinkedAndTheCommunitiesTabOpensAReachableCommunity()
    {
        // On the community page Communities is the current tab, written as a plain navTabOnWhiteBg
        // cell with no anchor.
        assertTrue(Display(TGT, Page()).contains("<td class=\"navTabOnWhiteBg\" height=\"20\" width=\"160\" align=\"middle\" nowrap=\"nowrap\"><span class=\"navTabText\">&nbsp;&nbsp;"
            + "<img src=\"http://localhost:8080/images/portal/images/icon_community.gif\" border=\"0\" align=\"absmiddle\" alt=\"Communities\">Communities&nbsp;&nbsp;&nbsp;</span></td>"));

        // defaultcommunity is set to 999 here, yet the Communities link opens community 201, so
        // the link does not just copy that setting.
        String strHTML = Display(TGT, Page("pagetype=MYPAGE", "defaultcommunity=999"));
        assertTrue(strHTML.contains("alt=\"My Pages\">My Pages&nbsp;&nbsp;&nbsp;</span>"));
        assertTrue(strHTML.contains("<a href=\"http://localhost:8080/portal/server.pt/CommunityPage?get=new&control=SetCommunity&CommunityID=201&PageID=0\" title=\"Communities\">"));
        // With the communities list emptied, the tab links to the community selection editor
        // instead.
        assertTrue(Display(TGT, Page("pagetype=MYPAGE", "communities=")).contains(
            "<a href=\"http://localhost:8080/portal/server.pt/CommunitySelection?get=new&control=EditorStart&editorType=10\" title=\"Communities\">"));
    }

    @Test
    public void EditingTheProfileWithoutCommunitiesTheCommunitiesTabAlerts()
    {
        // The view is created directly rather than through Display because the test also needs
        // DisplayJavascript, which Display drops.
        IView view = PortalStandIn.CreateView(TGT, Page("pagetype=MYPAGE", "communities=", "editprofile=true"));
        assertTrue(view.Display().GetDisplayString().contains("<a href=\"#\" onclick=\"showEditProfileNoCommAlert(); return false;\" title=\"Communities\">"));
        // The alert function comes from DisplayJavascript, apart from the markup, and its name
        // must match the onclick handler checked above.
        assertEquals("<script type=\"text/javascript\">function showEditProfileNoCommAlert()\n{\n\talert('Finish editing your profile before you open a community.');}\n</script>",
            view.DisplayJavascript().GetDisplayString());
    }
}

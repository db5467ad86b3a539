/*
 * Checks the menu views above and below the banner: HCB and CSC write select-based menus, while
 * JSD and CSD write script arrays and drop-down markup. For another browser value the script views
 * give the same output as the combo-box views. Off a community page, the community views write
 * nothing or only end markers. Labels are checked after HTML encoding, and inside script strings
 * after apostrophe escaping, so the tests fix both escapes.
 */
package com.lansadex.portalnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lansadex.portalpages.common.uiparts.NavigationCommonHelpers;

import standin.PageSpace;

/**
 * The menus above and below the banner: combo boxes, and script drop-downs for browsers that run
 * them.
 */
public class MenuViewsTest extends StandInPortal
{
    /**
     * View names passed to Display, which creates each view by name through PortalStandIn.
     */
    private static final String HCB = "HorizontalComboBoxMenu";
    private static final String JSD = "PTHztlDDNav_New";
    private static final String CSC = "NavigationCommSectionComboBox";
    private static final String CSD = "NavigationCommSectionDropDown";

    @Test
    public void HorizontalComboBoxWritesASelectPerSectionAndTheTabsScripts()
    {
        String strHTML = Display(HCB, Page());
        // The output opens with the script defining the select change handler; templateURLRedirect
        // and mandTabsArray are defined in the same output.
        assertTrue(strHTML.startsWith("<script type=\"text/javascript\">\tfunction NavSelectMenuChange(strAction, objSelect)"));
        assertTrue(strHTML.contains("function templateURLRedirect(strURL)"));
        assertTrue(strHTML.contains("var mandTabsArray = [[\"Company News\",\"http://localhost/t1\"]];"));
        // Actions are prefixed with "* " and links with a space, and a blank option with an empty
        // value separates the two groups.
        assertTrue(strHTML.contains("<option value=\"http://localhost/newpage\">* Create a Page</option><option value=\"\">&nbsp; </option>"
            + "<option value=\"http://localhost/home\"> Home</option><option value=\"http://localhost/news\"> News &amp; Weather</option>"));
        // Apostrophes in labels come out as &#39;, the form HtmlEncode writes.
        assertTrue(strHTML.contains("<option value=\"http://localhost/c202\"> Engineers&#39; Corner</option>"));
        assertTrue(strHTML.contains("<select name=\"in_se_docnav\""));
        assertTrue(strHTML.contains("<option value=\"http://localhost/ts\"> Timesheets</option>"));
        // The writeTabsRows call comes last and guards against mandTabsArray being undefined: it
        // logs a warning and passes null.
        assertTrue(strHTML.endsWith("<script type=\"text/javascript\">writeTabsRows(((typeof mandTabsArray != 'undefined') ? mandTabsArray"
            + " : (console.warn('mandTabsArray is not defined'), null)));</script>"));
    }

    @Test
    public void TheMandatoryLinksTitleIsCutAtTheTruncationWidthOrElseAt20()
    {
        // The title "Company Links & Tools" is cut to the page file's truncation width, keeping
        // "Company " (8 characters). With that setting removed, the cut falls at 20 characters,
        // "Company Links & Tool", before & is encoded.
        assertTrue(Display(HCB, Page()).contains("<option value=\"\">- Company  -</option>"));
        assertTrue(Display(HCB, Page("setting.intHorizontalNavTabTruncationWidth")).contains("<option value=\"\">- Company Links &amp; Tool -</option>"));
    }

    @Test
    public void JSPortalMenuDefinesAMenuPerSectionAndDrawsThemFromTheTabsArray()
    {
        String strHTML = Display(JSD, Page());
        // The first script defines the My Pages menu as [label, URL] pairs: the Create a Page
        // action, then the links in order.
        assertTrue(strHTML.startsWith("<script type=\"text/javascript\">var mypage = [[\"Create a Page\",\"http://localhost/newpage\"],"
            + "[\"Home\",\"http://localhost/home\"],[\"News &amp; Weather\",\"http://localhost/news\"]];</script>"));
        assertTrue(strHTML.contains("var comms = [[\"Join Communities\",\"http://localhost/join\"]];"));
        assertTrue(strHTML.contains("var docs = [[\"Public Documents\",\"http://localhost/d1\"],[\"Forms\",\"http://localhost/d2\"]];"));
        assertTrue(strHTML.contains("var mandlinks = [[\"Timesheets\",\"http://localhost/ts\"]];"));
        // The menu script and its stylesheet load from the images server, and the stylesheet path
        // is the last argument of writePortalMenuDivs.
        assertTrue(strHTML.contains("<script type=\"text/javascript\" src=\"http://localhost:8080/images/common/private/js/jsportalmenus/1.0/jsportalmenus.js\"></script>"));
        assertTrue(strHTML.contains("writePortalMenuDivs(((typeof ddTabsArray != 'undefined') ? ddTabsArray"));
        assertTrue(strHTML.contains(",'http://localhost:8080/images/common/private/js/jsportalmenus/1.0/styles/css/PTPMMenu.css');"));
    }

    @Test
    public void TheTabsArrayCutsLabelsWithTooltipsAndEndsWithoutComma()
    {
        // Each row is [label, menu variable, tooltip]. Longer labels are cut to 8 characters with
        // the full text as tooltip, while "My Pages", exactly 8 long, stays whole with tooltip
        // "null". Rows after the first start with "\n,", so the array never ends with a comma.
        assertTrue(Display(JSD, Page()).contains("var ddTabsArray = [ [\"My Pages\",\"mypage\",\"null\"]\n,[\"Communit\",\"comms\",\"Communities\"]\n"
            + ",[\"Director\",\"docs\",\"Directory\"]\n,[\"Company \",\"mandlinks\",\"Company Links &amp; Tools\"]\n];"));
        // Emptying the mandatory link actions drops the Company row, and Directory becomes the
        // last row, still closed without a comma.
        assertTrue(Display(JSD, Page("actions.MANDATORYLINK=")).contains(",[\"Director\",\"docs\",\"Directory\"]\n];"));
        // A row is left out when its section's entries are emptied; here the Communities and
        // Directory rows both go.
        assertTrue(Display(JSD, Page("actions.MYCOMMUNITIES=", "links.DIRECTORY=")).contains(
            "var ddTabsArray = [ [\"My Pages\",\"mypage\",\"null\"]\n,[\"Company \",\"mandlinks\",\"Company Links &amp; Tools\"]\n];"));
        // A community preview page gets an empty tabs array.
        assertTrue(Display(JSD, Page("pagetype=COMMUNITYPREVIEW")).contains("var ddTabsArray = [];"));
        // At width 12, "Mijn pagina's" is cut to "Mijn pagina'", and the apostrophe is escaped as
        // \' for the script string; the tooltip keeps the whole label.
        assertTrue(Display(JSD, Page("language=nl", "setting.intHorizontalNavTabTruncationWidth=12")).contains(
            "var ddTabsArray = [ [\"Mijn pagina\\'\",\"mypage\",\"Mijn pagina\\'s\"]\n,"));
    }

    @Test
    public void CommSectionComboBoxListsTheCommunityPagesSubAndRelatedCommunitiesAndTheParent()
    {
        String strHTML = Display(CSC, Page());
        assertTrue(strHTML.startsWith("<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\"><tr><td class=\"banHeaderBg\">"));
        // Each group opens with a header option that has no value and a label wrapped in <B>.
        assertTrue(strHTML.contains("<option value=\"\">- <B>In This Community</B> -</option><option value=\"http://localhost/p1\">Overview</option>"));
        assertTrue(strHTML.contains("<option value=\"\">- <B>Sub-Communities</B> -</option><option value=\"http://localhost/c211\">Field Sales</option>"));
        assertTrue(strHTML.contains("<option value=\"\">- <B>Related Communities</B> -</option><option value=\"http://localhost/c221\">Customer Support</option>"));
        // The parent link runs templateURLRedirect from onclick and returns false, so the "#" href
        // is not followed.
        assertTrue(strHTML.contains("<a href=\"#\" onclick=\"templateURLRedirect('http://localhost/c200'); return false;\" title=\"Go to the parent community\">"));
        // With the community's navigation hidden, the page group is headed Community Pages instead
        // of In This Community.
        assertTrue(Display(CSC, Page("community.shownavigation=false")).contains("<option value=\"\">- <B>Community Pages</B> -</option>"));
    }

    @Test
    public void AParentCommunityWithoutURLMakesTheComboBoxBarReportAProblem()
    {
        // When the parent has no URL, the bar writes only this message in place of the menu.
        assertEquals("There was a problem displaying the Community Section Combobox menu bar.", Display(CSC, Page("community.parent=All Departments")));
    }

    @Test
    public void CommSectionDropDownDefinesARowPerTabAndTheTabsOnOneLine()
    {
        String strHTML = Display(CSD, Page());
        // The tabs string is cut from its assignment to its closing quote to check that it holds
        // no line break, which would end a single-quoted script string.
        int nTabs = strHTML.indexOf("var tabsString = '");
        String strTabs = strHTML.substring(nTabs, strHTML.indexOf("';</script>", nTabs));
        assertFalse(strTabs.contains("\n"));
        assertTrue(strTabs.contains("<td nowrap=\"nowrap\" height=\"20\" id=\"cellSubComms\" onclick=\"showGroupsTabRow('+\"'SubComms'\"+', this); return false;\">"));
        assertTrue(strHTML.contains("var InComm = '<table"));
        // Inside single-quoted script strings, apostrophes are escaped as \' while double quotes
        // stay as they are; page links are joined with "&nbsp; |&nbsp;".
        assertTrue(strHTML.contains("<a href=\"#\" onclick=\"templateURLRedirect(\\'http://localhost/p1\\'); return false;\">Overview</a>&nbsp; |&nbsp;"
            + "<a href=\"#\" onclick=\"templateURLRedirect(\\'http://localhost/p2\\'); return false;\">Team\\'s \"Wins\"</a>"));
        assertTrue(strHTML.contains("var RelComms = '"));
        // The join link appears because the test page's user is not a member;
        // community.member=true removes it, as the last assertion checks.
        assertTrue(strHTML.contains("<a href=\"http://localhost:8080/portal/server.pt/CommunityPage?get=new&control=JoinCurCommunity&CommunityID=201\" title=\"Join this community\">"));
        assertTrue(strHTML.contains("<a href=\"http://localhost:8080/portal/server.pt/Opener?get=new&control=Opener&in_hi_OpenerMode=1&in_hi_ClassID=512&in_hi_ObjectID=201\">"));
        // The output calls showGroupsTabRow to open the InComm row.
        assertTrue(strHTML.contains("showGroupsTabRow('InComm', 1);"));
        assertFalse(Display(CSD, Page("community.member=true")).contains("JoinCurCommunity"));
    }

    @Test
    public void TheDropDownViewsFallBackToTheComboBoxesForOtherBrowsers()
    {
        // With this browser value, each drop-down view gives output identical to its combo-box
        // counterpart.
        PageSpace page = Page("browser=netscape67");
        assertEquals(Display(HCB, page), Display(JSD, page));
        assertEquals(Display(CSC, page), Display(CSD, page));
    }

    @Test
    public void TheCommunityViewsShowNothingOffACommunityPage()
    {
        PageSpace page = Page("pagetype=MYPAGE");
        assertEquals("", Display(CSC, page));
        // Off a community page, CSD still writes the drop-down end markers, while CSC writes an
        // empty string.
        assertEquals(NavigationCommonHelpers.CreateDropDownEndMarkers().GetDisplayString(), Display(CSD, page));
    }
}

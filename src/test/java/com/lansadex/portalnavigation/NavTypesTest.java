/*
 * Checks each of the five navigation types: its ID or name and scope in English and German, the
 * view it names for each area, and the script includes it adds to a page. Areas walks NavAreaEnum
 * in its own order and asserts that each named view other than PTTopBar can be created. The
 * expected strings therefore fix both the area order and the view names. The three text-only types
 * return null for their scripts, and the two script types are compared by their included files and
 * variable assignments.
 */
package com.lansadex.portalnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lansadex.portaluiinfrastructure.navtype.INavTypes;

/**
 * Each navigation type: its name and scope in two languages, the view of each area, its scripts.
 */
public class NavTypesTest extends StandInPortal
{
    @Test
    public void AccessibleNamesItsThreeViewsAndNoScripts()
    {
        INavTypes navType = new NavTypeAccessible();
        assertEquals(-8, navType.GetID());
        assertEquals("Accessible", navType.GetName("en"));
        assertEquals("Barrierefrei", navType.GetName("de"));
        assertTrue(navType.GetScope("de").startsWith("Textlinks"));
        // Areas lists only areas that have a view, in NavAreaEnum order, joined by single spaces.
        assertEquals("TOPBAR=PTTopBar LEFTOFBODY=NavigationAccessibleLeftVertical ABOVEBODY=NavigationAccessibleAboveBody"
            + " BELOWBODY=NavigationAccessibleBelowBody", Areas(navType));
        // With no script includes, JavaScriptIncludes returns null rather than an empty element.
        assertNull(navType.JavaScriptIncludes(Page()));
    }

    @Test
    public void SimpleLeftVerticalNamesItsLeftBarAndNoScripts()
    {
        INavTypes navType = new NavTypeSimpleLeftVertical();
        assertEquals("Simple Left Vertical", navType.GetName("en"));
        assertEquals("Einfach links senkrecht", navType.GetName("de"));
        assertTrue(navType.GetScope("en").startsWith("A list of all sections"));
        assertEquals("TOPBAR=PTTopBar LEFTOFBODY=NavigationSimpleLeftVerticalBar", Areas(navType));
        assertNull(navType.JavaScriptIncludes(Page()));
    }

    @Test
    public void TabGroupsNamesItsTabsAndLeftBarAndNoScripts()
    {
        INavTypes navType = new NavTypeTabGroupsLeftVertical();
        assertEquals("Tab Groups", navType.GetName("en"));
        assertEquals("Registergruppen", navType.GetName("de"));
        assertTrue(navType.GetScope("de").startsWith("Ein Register"));
        assertEquals("BELOWBANNER=NavigationTabGroupsTabs TOPBAR=PTTopBar LEFTOFBODY=NavigationTabGroupsLeftVertical", Areas(navType));
        assertNull(navType.JavaScriptIncludes(Page()));
    }

    @Test
    public void HorizontalComboBoxIncludesItsScriptAndOverridesTheTabWidthWhenSet()
    {
        INavTypes navType = new NavTypeHorizontalComboBox();
        assertEquals("Horizontal Combo Box", navType.GetName("en"));
        assertEquals("Waagrechte Auswahllisten", navType.GetName("de"));
        assertTrue(navType.GetScope("en").startsWith("A drop-down list"));
        assertEquals("ABOVEBANNER=HorizontalComboBoxMenu BELOWBANNER=NavigationCommSectionComboBox TOPBAR=PTTopBar", Areas(navType));

        String strScripts = navType.JavaScriptIncludes(Page()).GetDisplayString();
        // The script text is the assertion message, so a mismatch prints the whole output.
        assertTrue(strScripts, strScripts.startsWith("<script type=\"text/javaScript\" src=\"http://localhost:8080/images/portal/js/navigationhorizontalcommon.js\"></script>"));
        // With the page file's horizontal tab width setting present, the output ends with the
        // assignment gHorizontalTabWidth = 120.
        assertTrue(strScripts, strScripts.endsWith("gHorizontalTabWidth = 120;</script>"));
        // Leaving that setting key out writes the common script alone, with no width assignment.
        strScripts = navType.JavaScriptIncludes(Page("setting.intHorizontalNavTabWidth")).GetDisplayString();
        assertTrue(strScripts.contains("navigationhorizontalcommon.js"));
        assertFalse(strScripts.contains("gHorizontalTabWidth"));
    }

    @Test
    public void JSPortalMenuEscapesTheArrowAltAndFallsBackToTheComboBoxScripts()
    {
        INavTypes navType = new NavTypeJSPortalMenuDropDown();
        assertEquals("Drop-Down Menus", navType.GetName("en"));
        assertEquals("Ausklappmenüs", navType.GetName("de"));
        assertTrue(navType.GetScope("de").startsWith("Ein Skriptmenü"));
        assertEquals("ABOVEBANNER=PTHztlDDNav_New BELOWBANNER=NavigationCommSectionDropDown TOPBAR=PTTopBar", Areas(navType));

        String strScripts = navType.JavaScriptIncludes(Page()).GetDisplayString();
        assertTrue(strScripts, strScripts.contains("src=\"http://localhost:8080/images/common/private/js/jsframework/"));
        assertTrue(strScripts, strScripts.contains("gMenuCellWidth = 150;"));
        assertTrue(strScripts, strScripts.contains("gHorizontalTabWidth = 120;"));
        // The down-arrow alt text sits in a single-quoted script string, so its apostrophe is
        // escaped as \'.
        assertTrue(strScripts, strScripts.contains("var gNavTabDownArrowImageAlt = 'Open this tab\\'s menu';"));
        // On the default browser the drop-down type does not load the combo-box common script.
        assertFalse(strScripts.contains("navigationhorizontalcommon.js"));

        strScripts = navType.JavaScriptIncludes(Page("browser=netscape4")).GetDisplayString();
        // For this browser value, the drop-down type returns exactly the combo-box type's scripts
        // for the default page.
        assertEquals(new NavTypeHorizontalComboBox().JavaScriptIncludes(Page()).GetDisplayString(), strScripts);
    }
}

// Stand-in for the portal's PTStyleClass, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlconstructs;

/** CSS class names of the portal's style sheets. */
public class PTStyleClass
{
    public static final String ACTIONBAR_BAN_TEXT = "actionbarBanText";
    public static final String ACTIONBAR_DIR_BTN = "actionbarDirBtn";
    public static final String ACTIONBAR_DIR_DIVIDER = "actionbarDirDivider";
    public static final String ACTIONBAR_OBJECT_BTN = "actionbarObjectBtn";
    public static final String ACTIONBAR_TEXT = "actionbarText";
    public static final String BAN_HEADER_BG = "banHeaderBg";
    public static final String BREADCRUMB_TEXT = "breadcrumbText";
    public static final String MENU_HEADER_BG = "menuHeaderBg";
    public static final String NAV_MIDTABSPACER_BG = "navMidtabspacerBg";
    public static final String NAV_MIDTAB_BG = "navMidtabBg";
    public static final String NAV_MIDTAB_BTN = "navMidtabBtn";
    public static final String NAV_PULLDOWN_TEXT = "navPulldownText";
    public static final String NAV_SIDEBARSECTION_BG = "navSidebarsectionBg";
    public static final String NAV_SIDEBARSECTION_HEADER = "navSidebarsectionHeader";
    public static final String NAV_SIDEBARSUBSECTION_BG = "navSidebarsubsectionBg";
    public static final String NAV_SIDEBARSUBSECTION_HEADER = "navSidebarsubsectionHeader";
    public static final String NAV_SIDEBAR_SUB_SUBSECTION_BG = "navSidebarSubSubsectionBg";
    public static final String NAV_SIDEBAR_TEXT = "navSidebarText";
    public static final String NAV_TABOFF_BG = "navTaboffBg";
    public static final String NAV_TABON_BG = "navTabonBg";
    public static final String NAV_TAB_ON_WHITE_BG = "navTabOnWhiteBg";
    public static final String NAV_TAB_TEXT = "navTabText";
    public static final String OBJECT_BTN = "objectBtn";
    public static final String OBJECT_BTN_TEXT = "objectBtnText";
    public static final String OBJECT_HEADER = "objectHeader";
    public static final String OBJECT_HEADER_BG = "objectHeaderBg";
}

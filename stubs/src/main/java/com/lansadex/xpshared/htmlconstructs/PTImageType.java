// Stand-in for the portal's PTImageType, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlconstructs;

/** The portal's standard images, each with its path on the image server. */
public enum PTImageType
{
    ACTION_ACTIONBAR_COLLAPSE("images/action_actionbar_collapse.gif"),
    ACTION_ACTIONBAR_EXPAND("images/action_actionbar_expand.gif"),
    ACTION_FOLDER_UP("images/action_folder_up.gif"),
    ACTION_SUBSCRIBE_SMALL("images/action_subscribe_small.gif"),
    ICON_ADMINISTRATION("images/icon_administration.gif"),
    ICON_ARROW_COLLAPSE("images/icon_arrow_collapse.gif"),
    ICON_ARROW_EXPAND("images/icon_arrow_expand.gif"),
    ICON_ARROW_MENU("images/icon_arrow_menu.gif"),
    ICON_COMMUNITY("images/icon_community.gif"),
    ICON_DOCUMENT("images/icon_document.gif"),
    ICON_EDIT_MENU("images/icon_edit_menu.gif"),
    ICON_MYPAGE("images/icon_mypage.gif"),
    SPACER("images/spacer.gif");

    private final String m_strImagePath;

    PTImageType(String strImagePath)
    {
        m_strImagePath = strImagePath;
    }

    public String GetImagePath()
    {
        return m_strImagePath;
    }
}

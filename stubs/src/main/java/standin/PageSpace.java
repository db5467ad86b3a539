// Stand-in for the page that the portal hands the plug-in: its activity space, navigation model,
// community, portlets, browser, session and settings, all read from one page file. The portal
// that loads this plug-in is not here.
package standin;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.lansadex.portalpages.browsing.myportal.MyPortalModel;
import com.lansadex.portalpages.common.plugnav.IPluggableNavModelRO;
import com.lansadex.portalpages.common.plugnav.NavCategoryType;
import com.lansadex.portalpages.common.plugnav.NavPageType;
import com.lansadex.portalpages.common.uiparts.navpagetype.CommunityNavPage;
import com.lansadex.portaluiinfrastructure.compoundlist.ASCompoundList;
import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.IModelRO;
import com.lansadex.uiinfrastructure.activityspace.ISubSession;
import com.lansadex.uiinfrastructure.activityspace.IVarPack;
import com.lansadex.uiinfrastructure.activityspace.utils.BrowserType;
import com.lansadex.uiinfrastructure.application.varpacks.AppConstants;
import com.lansadex.uiinfrastructure.web.ApplicationManager;
import com.lansadex.uiinfrastructure.web.IApplication;

/**
 * A page made from a page file (Java properties); the README lists its keys. A key left out
 * means empty, false or absent. Link lists are entries split by ";", each "label|url|icon" where
 * url and icon may be left out.
 */
public class PageSpace extends AActivitySpace
{
    private final Properties m_props;
    private final Map<String, Object> m_mapSession = new HashMap<String, Object>();
    private final NavModel m_model = new NavModel();

    public PageSpace(Properties props)
    {
        m_props = props;
        m_mapSession.put("objBrowserType", new BrowserType(Get("browser")));
        m_mapSession.put("strLanguage", Get("language"));
        m_mapSession.put("bIsGuestUser", Flag("guest"));
    }

    public static PageSpace Load(String strFile) throws IOException
    {
        Properties props = new Properties();
        try (Reader reader = Files.newBufferedReader(Paths.get(strFile), StandardCharsets.UTF_8))
        {
            props.load(reader);
        }
        return new PageSpace(props);
    }

    /** The navigation model that the portal hands the views with this page. */
    public IPluggableNavModelRO GetNavModel()
    {
        return m_model;
    }

    private String Get(String strKey)
    {
        return m_props.getProperty(strKey, "").trim();
    }

    private boolean Flag(String strKey)
    {
        return Boolean.parseBoolean(Get(strKey));
    }

    private int Int(String strKey)
    {
        return Get(strKey).isEmpty() ? -1 : Integer.parseInt(Get(strKey));
    }

    private List<String> Items(String strKey, String strSeparator)
    {
        List<String> list = new ArrayList<String>();
        for (String strItem : Get(strKey).split(strSeparator))
        {
            if (!strItem.trim().isEmpty())
            {
                list.add(strItem.trim());
            }
        }
        return list;
    }

    private ASCompoundList Links(String strKey)
    {
        ASCompoundList list = new ASCompoundList();
        for (String strEntry : Items(strKey, ";"))
        {
            String[] fields = (strEntry + "| | ").split("\\|");
            list.AddEntry(fields[0].trim(), fields[1].trim().isEmpty() ? null : fields[1].trim(),
                fields[2].trim().isEmpty() ? null : fields[2].trim());
        }
        return list;
    }

    public ISubSession GetSubSession()
    {
        return m_mapSession::get;
    }

    public IApplication GetApplication()
    {
        return ApplicationManager.GetInstance().GetApplication(AppConstants.MAIN_APPLICATION_NAME.ToString());
    }

    /** 0 is the standard style, any other number an accessible style. */
    public int GetAccessStyle()
    {
        return Get("accessstyle").isEmpty() ? 0 : Int("accessstyle");
    }

    /** "MyPortal", the portlets of the page, exists when the page file lists them. */
    public boolean GetModelExists(String strName)
    {
        return "MyPortal".equals(strName) && m_props.containsKey("portlets");
    }

    public IModelRO GetModel(String strName)
    {
        return GetModelExists(strName) ? new Portlets() : null;
    }

    public String GetName()
    {
        return Get("space");
    }

    public String GetCurrentRequestURL()
    {
        return Get("requesturl");
    }

    public String GetCurrentNormalizedBaseURL()
    {
        return Get("baseurl");
    }

    /**
     * NavigationSettingsVarPack holds the setting.* keys (null when left out); PortalSettingsVarPack
     * holds the page's own keys, such as imageserver and allowusercreation.
     */
    public IVarPack GetVarPack(String strName)
    {
        if ("NavigationSettingsVarPack".equals(strName))
        {
            return strKey -> m_props.getProperty("setting." + strKey);
        }
        return "PortalSettingsVarPack".equals(strName) ? this::Get : null;
    }

    private class NavModel implements IPluggableNavModelRO
    {
        public NavPageType GetCurNavPageType()
        {
            return Get("pagetype").isEmpty() ? null : NavPageType.valueOf(Get("pagetype"));
        }

        /** links.CATEGORY, or actions.CATEGORY when bActions. */
        public ICPListEntryIterator GetCategoryLinks(NavCategoryType eCategory, boolean bActions)
        {
            return Links((bActions ? "actions." : "links.") + eCategory.name());
        }

        public String GetCategoryTitle(NavCategoryType eCategory)
        {
            return m_props.getProperty("title." + eCategory.name());
        }

        public boolean GetSubPortalEnabled(int nSubPortal)
        {
            return Items("subportals", ",").contains(String.valueOf(nSubPortal));
        }

        public boolean GetSectionVisibility(int nSection)
        {
            return !Items("collapsed", ",").contains(String.valueOf(nSection));
        }

        public boolean IsGuestSession() { return Flag("guest"); }
        public boolean IsEditProfile() { return Flag("editprofile"); }
        public boolean HasAdministratorAccess() { return Flag("admin"); }

        public int GetDefaultCommunity()
        {
            return Int("defaultcommunity");
        }

        public int GetAccessibleCommunityID(int nCommunityID)
        {
            List<String> listIDs = Items("communities", ",");
            if (listIDs.contains(String.valueOf(nCommunityID)))
            {
                return nCommunityID;
            }
            return listIDs.isEmpty() ? -1 : Integer.parseInt(listIDs.get(0));
        }

        public Object GetPageSpecificMethods()
        {
            return (NavPageType.COMMUNITY == GetCurNavPageType()) ? new Community() : null;
        }
    }

    private class Community extends CommunityNavPage
    {
        public ICPListEntryIterator GetCurCommPages() { return Links("community.pages"); }
        public ICPListEntryIterator GetCurSubCommunities() { return Links("community.subcommunities"); }
        public ICPListEntryIterator GetCurRelCommunities() { return Links("community.related"); }
        public ICPListEntryIterator GetParentComm() { return Links("community.parent"); }
        public String GetCurCommunityName() { return Get("community.name"); }
        public int GetCurCommunityID() { return Int("community.id"); }
        public boolean ShowCommunityNavigation() { return Flag("community.shownavigation"); }
        public boolean IsMemberInCurCommunity() { return Flag("community.member"); }
        public boolean CanJoinCurCommunity() { return Flag("community.canjoin"); }
        public boolean IsCurCommOwner() { return Flag("community.owner"); }
    }

    /** The portlets: entries split by ";", each "name" or "name|true" where it supports 508. */
    private class Portlets extends MyPortalModel
    {
        private final List<String> m_listPortlets = Items("portlets", ";");

        public int GetPortletCount()
        {
            return m_listPortlets.size();
        }

        public boolean GetPortletSupports508(int nIndex)
        {
            return m_listPortlets.get(nIndex).replace(" ", "").endsWith("|true");
        }

        public String GetPortletNameFromIndex(int nIndex)
        {
            return m_listPortlets.get(nIndex).split("\\|")[0].trim();
        }
    }
}

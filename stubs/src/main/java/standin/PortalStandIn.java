// Stand-in for the portal that loads this plug-in (the portal is not here): it does the portal's
// part and no more. It registers the main application with its message manager, creates the real
// navigation type and views of this plug-in, hands them a page made from a page file, and prints
// what they render.
package standin;

import java.io.IOException;
import java.util.Map;

import com.lansadex.openfoundation.internationalization.XPResourceManager;
import com.lansadex.portalnavigation.NavTypeAccessible;
import com.lansadex.portalnavigation.NavTypeHorizontalComboBox;
import com.lansadex.portalnavigation.NavTypeJSPortalMenuDropDown;
import com.lansadex.portalnavigation.NavTypeSimpleLeftVertical;
import com.lansadex.portalnavigation.NavTypeTabGroupsLeftVertical;
import com.lansadex.portalnavigation.views.NavigationAccessibleAboveBodyView;
import com.lansadex.portalnavigation.views.NavigationAccessibleBelowBodyView;
import com.lansadex.portalnavigation.views.NavigationAccessibleLeftVerticalView;
import com.lansadex.portalnavigation.views.NavigationCommSectionComboBoxView;
import com.lansadex.portalnavigation.views.NavigationCommSectionDropDownView;
import com.lansadex.portalnavigation.views.NavigationHorizontalComboBoxView;
import com.lansadex.portalnavigation.views.NavigationJSPortalMenuDropDownView;
import com.lansadex.portalnavigation.views.NavigationSimpleLeftVerticalView;
import com.lansadex.portalnavigation.views.NavigationTabGroupsLeftVerticalView;
import com.lansadex.portalnavigation.views.NavigationTabGroupsTabsView;
import com.lansadex.portaluiinfrastructure.navtype.INavTypes;
import com.lansadex.portaluiinfrastructure.navtype.NavAreaEnum;
import com.lansadex.uiinfrastructure.activityspace.IView;
import com.lansadex.uiinfrastructure.application.othersystemscaching.ICachingManager;
import com.lansadex.uiinfrastructure.application.varpacks.AppConstants;
import com.lansadex.uiinfrastructure.web.ApplicationManager;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLScript;

/**
 * java -cp target/classes standin.PortalStandIn &lt;nav type id&gt; &lt;page file&gt;
 */
public class PortalStandIn
{
    private static final INavTypes[] NAV_TYPES = {
        new NavTypeHorizontalComboBox(), new NavTypeTabGroupsLeftVertical(), new NavTypeSimpleLeftVertical(),
        new NavTypeJSPortalMenuDropDown(), new NavTypeAccessible() };

    private static final IView[] VIEWS = {
        new NavigationAccessibleLeftVerticalView(), new NavigationAccessibleAboveBodyView(),
        new NavigationAccessibleBelowBodyView(), new NavigationTabGroupsLeftVerticalView(),
        new NavigationTabGroupsTabsView(), new NavigationSimpleLeftVerticalView(),
        new NavigationJSPortalMenuDropDownView(), new NavigationCommSectionComboBoxView(),
        new NavigationCommSectionDropDownView(), new NavigationHorizontalComboBoxView() };

    public static void main(String[] args)
    {
        if (2 != args.length)
        {
            Exit("Usage: java -cp target/classes standin.PortalStandIn <nav type id> <page file>");
        }
        INavTypes navType = null;
        for (INavTypes candidate : NAV_TYPES)
        {
            if (String.valueOf(candidate.GetID()).equals(args[0].trim()))
            {
                navType = candidate;
            }
        }
        if (null == navType)
        {
            Exit("Unknown navigation type id: " + args[0]);
        }
        PageSpace page = null;
        try
        {
            page = PageSpace.Load(args[1]);
        }
        catch (IOException | IllegalArgumentException e)
        {
            Exit("Cannot read the page file " + args[1] + ": " + e);
        }
        RegisterMainApplication();

        String strLang = (String) page.GetSubSession().GetAttribute("strLanguage");
        System.out.println("Navigation type " + navType.GetID() + ": " + navType.GetName(strLang));
        System.out.println("Scope: " + navType.GetScope(strLang));
        HTMLElement scripts = navType.JavaScriptIncludes(page);
        System.out.println(null == scripts ? "Scripts: none" : "Scripts:\n" + scripts.GetDisplayString());
        for (NavAreaEnum eArea : NavAreaEnum.values())
        {
            String strViewName = navType.GetNavAreaView(eArea);
            IView view = CreateView(strViewName, page);
            if (null == strViewName)
            {
                System.out.println("Area " + eArea + ": no view");
            }
            else if (null == view)
            {
                System.out.println("Area " + eArea + ": " + strViewName + ", drawn by the portal itself");
            }
            else
            {
                System.out.println("Area " + eArea + ": " + strViewName);
                HTMLElement display = view.Display();
                System.out.println(null == display ? "(nothing to show)" : display.GetDisplayString());
                HTMLScript script = view.DisplayJavascript();
                if (null != script)
                {
                    System.out.println("Script of " + strViewName + ":\n" + script.GetDisplayString());
                }
            }
        }
    }

    private static void Exit(String strMessage)
    {
        System.out.println(strMessage);
        System.exit(1);
    }

    /**
     * Registers the main application with the message manager in its caching manager, where the
     * navigation types look it up.
     */
    public static void RegisterMainApplication()
    {
        ICachingManager cache = Map.of("ResourceManager", (Object) new XPResourceManager())::get;
        ApplicationManager.GetInstance().RegisterApplication(AppConstants.MAIN_APPLICATION_NAME.ToString(), () -> cache);
    }

    /** A new view of this plug-in by its name, handed the page and its model; null for another name. */
    public static IView CreateView(String strName, PageSpace page)
    {
        for (IView prototype : VIEWS)
        {
            if (prototype.GetName().equals(strName))
            {
                IView view = (IView) prototype.Create();
                view.Init(page.GetNavModel(), page);
                return view;
            }
        }
        return null;
    }
}

/*
 * Renders the simple left vertical navigation bar, choosing sections by the model's current page
 * type and enabled sub-portals. Init must run first, since Display reads the model and owning
 * activity space it stores. Display gathers the sections into one collection and, for non-standard
 * access styles, wraps it with shortcut and jump-link markup.
 */
package com.lansadex.portalnavigation.views;

import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portalpages.common.plugnav.IPluggableNavModelRO;
import com.lansadex.portalpages.common.plugnav.NavPageType;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.IModelRO;
import com.lansadex.uiinfrastructure.activityspace.IView;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLScript;

public class NavigationSimpleLeftVerticalView extends NavigationCommonVerticalView implements IView {
	private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Common"), "com.lansadex.portalnavigation.views.NavigationSimpleLeftVerticalView");

	public static final String STR_MVC_CLASS_NAME = "NavigationSimpleLeftVerticalBar";

	public HTMLElement Display() {
		HTMLElementCollection result = new HTMLElementCollection();
		HTMLElementCollection col = new HTMLElementCollection();
		try{
			// On a community page the communities section is written first; the later communities
			// check excludes this page type so it is not written twice.
			if (m_model.GetCurNavPageType() == NavPageType.COMMUNITY){
				WriteMyCommunitiesSection(col);
			}

			// In community preview none of the sections below are written.
			if (NavPageType.COMMUNITYPREVIEW != m_model.GetCurNavPageType()){
				if (m_model.GetSubPortalEnabled(1)){
					WriteMyPagesSection(col);
				}
				
				if (m_model.GetCurNavPageType() != NavPageType.COMMUNITY && m_model.GetSubPortalEnabled(2)){
					WriteMyCommunitiesSection(col);
				}
				
				if (m_model.GetSubPortalEnabled(4)){
					WriteDocumentsSection(col);
				}
				
				WriteMandatoryLinksSection(col);
			}
			
			// Non-standard access styles put the shortcuts before the sections and the jump link
			// after them.
			if(m_asOwner.GetAccessStyle() == AccessStyles.STANDARD){
				result.AddInnerHTMLElement(col);
			}else{
				Write508ShortcutsSection(result);
				result.AddInnerHTMLElement(col);
				Write508JumpLink(result);
			}

			//write the admin link
			WriteAdminLink(col);
		}catch(Exception e){
			// Failures are logged, not rethrown; if a section write throws, col was not yet added,
			// so the result is empty.
			log.Error(e, "Could not display simple navigation view."); // $NON-NLS-1$
		}
		return result;
	}

	public HTMLScript DisplayJavascript() {
		return null;
	}

	public String GetName() {
		return STR_MVC_CLASS_NAME;
	}

	public void Init(IModelRO model, AActivitySpace parent) {
		m_model = (IPluggableNavModelRO) model;
		m_asOwner = parent;
	}

	/**
	 * Returns a new instance that still needs Init.
	 */
	public Object Create() {
		return new NavigationSimpleLeftVerticalView();
	}
}

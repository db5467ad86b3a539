package com.lansadex.portalnavigation.views;

import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portalpages.common.plugnav.IPluggableNavModelRO;
import com.lansadex.portalpages.common.plugnav.NavPageType;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.IModelRO;
import com.lansadex.uiinfrastructure.activityspace.IView;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLTable;

public class NavigationTabGroupsLeftVerticalView extends NavigationCommonVerticalView implements IView {
	private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Common"), "com.lansadex.portalnavigation.views.NavigationTabGroupsLeftVerticalView");

	// file-scope constants
	public static final String STR_MVC_CLASS_NAME = "NavigationTabGroupsLeftVertical";

	public Object Create() {
		return new NavigationTabGroupsLeftVerticalView();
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

	public HTMLElement Display() {
		HTMLElement result = new HTMLElementCollection();
		try{
			//layout table, not added to the output
			HTMLTable table = new HTMLTable();
			table.SetWidth("100%"); // $NON-NLS-1$
			table.SetCellPadding("0"); // $NON-NLS-1$
			table.SetCellSpacing("0"); // $NON-NLS-1$
			HTMLElementCollection col = new HTMLElementCollection();

			//render communities only on the COMMUNITY nav page type
			if(NavPageType.COMMUNITY == m_model.GetCurNavPageType()){
				WriteMyCommunitiesSection(col);
			}

			//only render if not in community preview
			if( NavPageType.COMMUNITYPREVIEW != m_model.GetCurNavPageType()){
				//**********************
				//check if MyPage is enabled AND we are on the MyPage profile
				//**********************
				if ( m_model.GetSubPortalEnabled(1) && NavPageType.MYPAGE == m_model.GetCurNavPageType()){
					WriteMyPagesSection(col);
				}
				
				//**********************		
				//check if we are NOT in Communities profile
				//**********************
				if ( NavPageType.COMMUNITY != m_model.GetCurNavPageType()){
					// Mandatory communities replace the full communities section everywhere except
					// community pages.
					WriteMandatoryCommunitiesSection(col);
				}
				
				//**********************
				//check if Docs is enabled AND we are on the Docs profile
				//**********************		
				if ( m_model.GetSubPortalEnabled(4) && NavPageType.DIRECTORY == m_model.GetCurNavPageType()){
					// Documents are shown only on the directory page type, and only when
					// sub-portal 4 is enabled.
					WriteDocumentsSection(col);
				}
				
				//**********************
				//mandatory links
				//**********************		
				WriteMandatoryLinksSection(col);
			}

			result.AddInnerHTMLElement(col);
		}catch(Exception e){
			log.Error(e, "Could not display tabbed left vertical navigation view."); // $NON-NLS-1$
			// Partial output is dropped and replaced by a fixed error message.
			return new HTMLGenericElement("Error displaying Tabbed Left Vertical Bar"); // $NON-NLS-1$
		}
		return result;
	}
}

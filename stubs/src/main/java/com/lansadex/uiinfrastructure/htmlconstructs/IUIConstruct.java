// Stand-in for the portal's UI construct type, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.htmlconstructs;

import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLException;

public interface IUIConstruct
{
    HTMLElement GetHTMLElement() throws HTMLException;
}

// Stand-in for the portal's IView, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.activityspace;

import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLScript;

/**
 * A view: the portal finds it by GetName, makes a new one with Create, hands it the model and the
 * page with Init, then draws Display and DisplayJavascript.
 */
public interface IView
{
    Object Create();

    void Init(IModelRO model, AActivitySpace parent);

    String GetName();

    HTMLElement Display();

    HTMLScript DisplayJavascript();
}

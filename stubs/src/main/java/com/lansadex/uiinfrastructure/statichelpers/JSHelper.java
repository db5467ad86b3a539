// Stand-in for the portal's JSHelper, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.statichelpers;

import com.lansadex.xpshared.htmlelements.HTMLScript;

public class JSHelper
{
    /** A script that defines the JS variable strName as the JS expression strValue. */
    public static HTMLScript AddSafeJSVariable(String strName, String strValue)
    {
        HTMLScript script = new HTMLScript("text/javascript");
        script.AddInnerHTMLString("var " + strName + " = " + strValue + ";");
        return script;
    }

    /**
     * A JS expression that reads the variable, or gives null with a warning in the browser's
     * console when it was never defined.
     */
    public static String GetSafeJSVariableWarn(String strName)
    {
        return "((typeof " + strName + " != 'undefined') ? " + strName
            + " : (console.warn('" + strName + " is not defined'), null))";
    }

    /** Escapes text for a single-quoted JS string. */
    public static String escapeJS(String strText)
    {
        return strText.replace("\\", "\\\\").replace("'", "\\'");
    }

    /** Escapes text for a JS string in either quotes. */
    public static String JSEncodeString(String strText)
    {
        return escapeJS(strText).replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }
}

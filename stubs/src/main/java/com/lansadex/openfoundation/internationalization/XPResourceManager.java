// Stand-in for the portal's XPResourceManager, written for this plug-in's build: the portal is not here.
package com.lansadex.openfoundation.internationalization;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads numbered messages from the message files (Java properties on the class path, one per
 * language: ptmsgs_portalcommonmsgs.properties, ptmsgs_portalcommonmsgs_de.properties, ...).
 */
public class XPResourceManager
{
    private static final ResourceBundle.Control CONTROL =
        ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);

    /**
     * Returns message nID of the message file strFile in language strLang, falling back to the
     * file's default language, or null when the file or the message is missing.
     */
    public String GetString(int nID, String strFile, String strLang)
    {
        try
        {
            Locale locale = (null == strLang) ? Locale.ROOT : Locale.forLanguageTag(strLang);
            return ResourceBundle.getBundle(strFile, locale, CONTROL).getString(String.valueOf(nID));
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }

    /** Puts args[i] in the place of each {i} of the pattern. */
    public static String FormatMessage(String strPattern, String... args)
    {
        String strResult = strPattern;
        for (int i = 0; i < args.length; i++)
        {
            strResult = strResult.replace("{" + i + "}", args[i]);
        }
        return strResult;
    }
}

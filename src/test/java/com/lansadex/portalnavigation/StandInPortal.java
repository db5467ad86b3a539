package com.lansadex.portalnavigation;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.junit.BeforeClass;

import com.lansadex.portaluiinfrastructure.navtype.INavTypes;
import com.lansadex.portaluiinfrastructure.navtype.NavAreaEnum;
import com.lansadex.xpshared.htmlelements.HTMLElement;

import standin.PageSpace;
import standin.PortalStandIn;

/**
 * Joins the plug-in as the stand-in portal does: the main application registered, the test page
 * read from its page file, views made by name and handed the page.
 */
public abstract class StandInPortal
{
    @BeforeClass
    public static void RegisterMainApplication()
    {
        // Runs once per test class, before any view is created.
        PortalStandIn.RegisterMainApplication();
    }

    /** The test page with "key=value" changes; a "key" alone leaves the key out. */
    static PageSpace Page(String... changes)
    {
        Properties props = new Properties();
        // The page file is read again on every call, so changes never carry over between pages. A
        // UTF-8 Reader is used because Properties.load on a stream reads ISO-8859-1.
        try (Reader reader = new InputStreamReader(StandInPortal.class.getResourceAsStream("/pages/community.properties"), StandardCharsets.UTF_8))
        {
            props.load(reader);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        for (String strChange : changes)
        {
            // Only the first '=' splits, so "links.MYCOMMUNITIES=" sets an empty value, which
            // differs from removing the key.
            int nEquals = strChange.indexOf('=');
            if (nEquals < 0)
            {
                props.remove(strChange);
            }
            else
            {
                props.setProperty(strChange.substring(0, nEquals), strChange.substring(nEquals + 1));
            }
        }
        return new PageSpace(props);
    }

    /** What the named view displays on the page, rendered; null when it displays nothing. */
    static String Display(String strView, PageSpace page)
    {
        HTMLElement element = PortalStandIn.CreateView(strView, page).Display();
        return (null == element) ? null : element.GetDisplayString();
    }

    /** "AREA=view" for each area that has a view; each view of this plug-in must be found by its name. */
    static String Areas(INavTypes navType)
    {
        StringBuilder sb = new StringBuilder();
        for (NavAreaEnum eArea : NavAreaEnum.values())
        {
            String strView = navType.GetNavAreaView(eArea);
            if (null != strView)
            {
                // PTTopBar is exempt; every other view name must create a view on the default
                // page.
                assertTrue(strView, "PTTopBar".equals(strView) || null != PortalStandIn.CreateView(strView, Page()));
                sb.append(sb.length() > 0 ? " " : "").append(eArea).append('=').append(strView);
            }
        }
        return sb.toString();
    }

    static int Count(String strText, String strPart)
    {
        // Limit -1 keeps trailing empty strings, so a match at the end counts: Count("a|b|", "|")
        // splits into a, b and an empty string, giving 2.
        return strText.split(java.util.regex.Pattern.quote(strPart), -1).length - 1;
    }
}

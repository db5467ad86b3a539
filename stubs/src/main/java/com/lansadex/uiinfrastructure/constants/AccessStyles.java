// Stand-in for the portal's AccessStyles, written for this plug-in's build: the portal is not here.
package com.lansadex.uiinfrastructure.constants;

/** Access styles of a user; any other number is an accessible style. */
public class AccessStyles
{
    public static final int STANDARD = 0;
}

// Stand-in for the portal's HTMLException, written for this plug-in's build: the portal is not here.
package com.lansadex.xpshared.htmlelements;

public class HTMLException extends Exception
{
}

// Stand-in for the portal's ICPListEntryIterator, written for this plug-in's build: the portal is not here.
package com.lansadex.portaluiinfrastructure.compoundlist;

/**
 * A list of navigation links, walked once with Next.
 */
public interface ICPListEntryIterator
{
    int GetTotalCount();

    /** Moves to the next entry; false once there is none. */
    boolean Next();
}

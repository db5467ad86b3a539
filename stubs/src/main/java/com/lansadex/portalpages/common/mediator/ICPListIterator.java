// Stand-in for the portal's ICPListIterator, written for this plug-in's build: the portal is not here.
package com.lansadex.portalpages.common.mediator;

/**
 * Walks a list of links and gives each entry in the form a view draws.
 */
public interface ICPListIterator
{
    void SetLabelMaxLength(int nMaxLength);

    boolean Next();

    /** The entry at the list's cursor. */
    Object GetEntry();
}

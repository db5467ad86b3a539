// Stand-in for the portal's ASCompoundList, written for this plug-in's build: the portal is not here.
package com.lansadex.portaluiinfrastructure.compoundlist;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of link entries, each a label, a URL and an icon path (either of the last two may be
 * null), with a cursor that starts before the first entry.
 */
public class ASCompoundList implements ICPListEntryIterator
{
    private final List<String[]> m_listEntries = new ArrayList<String[]>();
    private int m_nCurrent = -1;

    public void AddEntry(String strLabel, String strURL, String strIcon)
    {
        m_listEntries.add(new String[] {strLabel, strURL, strIcon});
    }

    /** Appends the entries of the other list. */
    public void AddCompoundList(ICPListEntryIterator other)
    {
        m_listEntries.addAll(((ASCompoundList) other).m_listEntries);
    }

    public int GetTotalCount()
    {
        return m_listEntries.size();
    }

    public boolean Next()
    {
        if (m_nCurrent < m_listEntries.size())
        {
            m_nCurrent++;
        }
        return m_nCurrent < m_listEntries.size();
    }

    /** The entry at the cursor: {label, URL, icon}. */
    public String[] GetCurrentEntry()
    {
        return m_listEntries.get(m_nCurrent);
    }
}

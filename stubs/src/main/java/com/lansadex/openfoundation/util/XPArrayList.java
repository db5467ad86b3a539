// Stand-in for the portal's XPArrayList, written for this plug-in's build: the portal is not here.
package com.lansadex.openfoundation.util;

import java.util.ArrayList;
import java.util.Collection;

public class XPArrayList extends ArrayList<Object>
{
    public XPArrayList(Collection<?> items)
    {
        super(items);
    }

    public Object GetElement(int nIndex)
    {
        return get(nIndex);
    }
}

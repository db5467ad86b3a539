// Stand-in for the portal's CListURLFullMediator, written for this plug-in's build: the portal is not here.
package com.lansadex.portalpages.common.mediator;

import com.lansadex.openfoundation.web.XPHttpUtility;
import com.lansadex.portaluiinfrastructure.compoundlist.ICPListEntryIterator;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;

/** As CListURLMediator, but an entry without URL is given as its encoded label alone. */
public class CListURLFullMediator extends CListURLMediator
{
    public CListURLFullMediator(AActivitySpace asOwner, ICPListEntryIterator list)
    {
        super(asOwner, list);
    }

    @Override
    public Object GetEntry()
    {
        if (null == GetCurrentEntry()[1])
        {
            return new HTMLGenericElement(XPHttpUtility.HtmlEncode(GetLabel()));
        }
        return super.GetEntry();
    }
}

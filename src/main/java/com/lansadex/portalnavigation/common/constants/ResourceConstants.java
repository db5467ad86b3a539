/*
 * Names the message resource bundles that the views pass to the owning activity space's GetString,
 * together with a numeric message id, to look up display text; for example, PORTALCOMMONMSGS is
 * used for the navigation options labels.
 */
package com.lansadex.portalnavigation.common.constants;

/**
 * Holds only public static final String constants, which Java inlines into each class that reads
 * them at compile time, so changing a value means recompiling those callers. The below-body
 * options view passes the literal "ptmsgs_portalcommonmsgs" for message 763 instead of
 * PORTALCOMMONMSGS, so changing that constant here would not move that one lookup.
 */
public class ResourceConstants
{
    //$NON-NLS-1
    public static final String LOCALES = "Locales";

    //$NON-NLS-1
    public static final String COLLABSERVEROBJECTTYPES = "ptmsgs_collabserverobjecttypes";

    //$NON-NLS-1
    public static final String INFRASTRUCTURE = "ptmsgs_infrastructure";

    //$NON-NLS-1
    public static final String PORTAL508QUICKKEYMSGS = "ptmsgs_portal508quickkeymsgs";

    //$NON-NLS-1
    public static final String PORTALADMINMSGS = "ptmsgs_portaladminmsgs";

    //$NON-NLS-1
    public static final String PORTALBROWSINGMSGS = "ptmsgs_portalbrowsingmsgs";

    //$NON-NLS-1
    public static final String PORTALCOMMONMSGS = "ptmsgs_portalcommonmsgs";

    //$NON-NLS-1
    public static final String PORTALINFRASTRUCTURE = "ptmsgs_portalinfrastructure";

    //$NON-NLS-1
    public static final String PORTLETSMSGS = "ptmsgs_portletsmsgs";

    //$NON-NLS-1
    public static final String PROVUIINCOMINGNETWORKSEARCH = "ptmsgs_provUIIncomingNetworkSearch";

    //$NON-NLS-1
    public static final String PROVUIINTRPORTWS = "ptmsgs_provUIIntrPortWS";

    //$NON-NLS-1
    public static final String PROVUILDAP = "ptmsgs_provUILDAP";

    //$NON-NLS-1
    public static final String PROVUIOUTGOINGNETWORKSEARCH = "ptmsgs_provUIOutgoingNetworkSearch";

    //$NON-NLS-1
    public static final String PROVUIRAP = "ptmsgs_provUIRAP";

    //$NON-NLS-1
    public static final String PROVUIREMPORTWS = "ptmsgs_provUIRemPortWS";

    //$NON-NLS-1
    public static final String PROVUIRPP = "ptmsgs_provUIRPP";

    //$NON-NLS-1
    public static final String PROVUISINGLESIGNON = "ptmsgs_provUISingleSignOn";

    //$NON-NLS-1
    public static final String PROVUISOAP = "ptmsgs_provUISOAP";

    //$NON-NLS-1
    public static final String PROVUIWWW = "ptmsgs_provUIWWW";

    //$NON-NLS-1
    public static final String TIPS = "ptmsgs_tips";

    //$NON-NLS-1
    public static final String USERPROFILE = "ptmsgs_userprofile";

    //$NON-NLS-1
    public static final String SAMPLEMSGS = "SampleMsgs";

    //$NON-NLS-1
    public static final String TIMEZONEMSGS = "TIMEZONEMsgs";

}

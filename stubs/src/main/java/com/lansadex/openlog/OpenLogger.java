// Stand-in for the portal's OpenLogger, written for this plug-in's build: the portal is not here.
package com.lansadex.openlog;

import java.util.logging.Level;
import java.util.logging.Logger;

public class OpenLogger
{
    private final Logger m_logger;

    OpenLogger(Logger logger)
    {
        m_logger = logger;
    }

    public void Error(Exception e, String strMessage)
    {
        m_logger.log(Level.SEVERE, strMessage, e);
    }

    public void Debug(String strMessage)
    {
        m_logger.fine(strMessage);
    }
}

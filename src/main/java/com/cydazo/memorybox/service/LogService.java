package com.cydazo.memorybox.service;

/**
 * Allows logging to external (file, console) targets.
 */
public interface LogService extends Service
{

    /**
     * Log at verbose level.
     * 
     * @param hMsg
     *            Message.
     */
    void v(String hMsg);

    /**
     * Log at info level.
     * 
     * @param hMsg
     *            Message.
     */
    void i(String hMsg);

    /**
     * Log at warning level.
     * 
     * @param hMsg
     *            Message.
     */
    void w(String hMsg);

    /**
     * Log at warning level.
     * 
     * @param hMsg
     *            The log message to write.
     * @param hThrown
     *            Thrown exception/error.
     */
    void w(String hMsg, Throwable hThrown);

    /**
     * Log at warning level.
     * 
     * @param hThrown
     *            Thrown exception/error.
     */
    void w(Throwable hThrown);

    /**
     * Log at error level.
     * 
     * @param hMsg
     *            The log message to write.
     */
    void e(String hMsg);

    /**
     * Log at error level.
     * 
     * @param hMsg
     *            The log message to write.
     * @param hThrown
     *            Thrown exception/error.
     */
    void e(String hMsg, Throwable hThrown);

    /**
     * Log at error level.
     * 
     * @param hThrown
     *            Thrown exception/error.
     */
    void e(Throwable hThrown);

}// end of interface

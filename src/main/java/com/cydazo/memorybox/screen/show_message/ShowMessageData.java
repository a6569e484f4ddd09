/*
 * Data for one message: its type (error or success), its text, and the state type to switch to
 * when Ok is pressed. It travels as the data of a TYPE_SHOW_MESSAGE event.
 */
package com.cydazo.memorybox.screen.show_message;

public final class ShowMessageData {
    public static final int TYPE_INVALID = -1;
    public static final int TYPE_ERROR = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_MIN = TYPE_INVALID;
    /**
     * TYPE_MIN and TYPE_MAX bound the range, with TYPE_MAX one past the last valid type (2).
     */
    public static final int TYPE_MAX = TYPE_SUCCESS + 1;

    private int m_iMessageType;
    private String m_sMessage;
    /**
     * The state to switch to when the user acknowledges the message
     * by pressing Ok.
     */
    private int m_iNextState;

    public ShowMessageData(final int iMessageType,
                         final String sMessage,
                         final int iNextState) {
        m_iMessageType = iMessageType;
        m_sMessage = sMessage;
        m_iNextState = iNextState;
    }

    /**
     * Empty instance to fill later with set. Until then the text stays null and the next state is
     * 0.
     */
    public ShowMessageData() {
        m_iMessageType = TYPE_INVALID;
    }

    /**
     * Returns this, so a reused instance can be filled and passed on in one expression.
     */
    public ShowMessageData set(final int iMessageType,
                         final String sMessage,
                         final int iNextState) {
        m_iMessageType = iMessageType;
        m_sMessage = sMessage;
        m_iNextState = iNextState;
        return this;
    }

    public int getMessageType() {
        return m_iMessageType;
    }

    public String getMessage() {
        return m_sMessage;
    }

    public int getNextState() {
        return m_iNextState;
    }
}

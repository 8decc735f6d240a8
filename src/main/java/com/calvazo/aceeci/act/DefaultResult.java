/*
 * Holds an executor's begin and final messages and a body that grows only by concatenation.
 */
package com.calvazo.aceeci.act;

public class DefaultResult implements Result {

    private String beginMessage;
    private String finalyMessage;
    /**
     * Starts empty so that the first append does not produce a leading "null".
     */
    private String messageBody = "";

    public String getBeginMessage() {
        return beginMessage;
    }

    public String getFinalyMessage() {
        return finalyMessage;
    }

    public void setBeginMessage(String message) {
        beginMessage = message;
    }

    public void setFinalyMessage(String message) {
        finalyMessage = message;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void addMessageBody(String message) {
        messageBody += message;
    }

}

/*
 * Messages from one executor run: a begin message, a final message and an appendable body.
 */
package com.calvazo.aceeci.act;

public interface Result {

    public String getBeginMessage();

    public String getFinalyMessage();

    public void setBeginMessage(String message);

    public void setFinalyMessage(String message);

    public String getMessageBody();

    public void addMessageBody(String message);

}

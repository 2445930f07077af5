/*
 * Wraps BlazeDS's Java remoting adapter so a call's parameters are converted before the service
 * method runs and its result is converted afterwards.
 */
package com.ixdetix.architecture.flex.serialization;

import com.ixdetix.architecture.flex.locator.ObjectLocator;

import java.util.List;

import flex.messaging.messages.Message;
import flex.messaging.messages.RemotingMessage;
import flex.messaging.services.remoting.adapters.JavaAdapter;

/**
 * Adaptador de BlazeDS que pasa cada parámetro de una llamada remota, y su resultado, por la
 * {@link SerializationStrategy}.
 */
public class SerializationJavaAdapter extends JavaAdapter {

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Message message) {
        // The strategy is fetched from ObjectLocator on every call.
        SerializationStrategy serializationStrategy = ObjectLocator.get(SerializationStrategy.class);
        List<Object> parameters = ((RemotingMessage) message).getParameters();
        for (int i = 0; i < parameters.size(); i++) {
            // Each parameter is replaced in place in the message's own list, so the parent invoke
            // sees the converted values.
            parameters.set(i, serializationStrategy.convertParameter(parameters.get(i)));
        }
        return serializationStrategy.convertReturnValue(super.invoke(message));
    }

}

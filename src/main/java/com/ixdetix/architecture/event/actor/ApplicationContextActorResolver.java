package com.ixdetix.architecture.event.actor;

import com.ixdetix.architecture.context.ExecutionContext;
import com.ixdetix.architecture.dtos.SessionUserDTO;

/**
 * Resolves the actor from the session user of the current execution context.
 */
public class ApplicationContextActorResolver implements CurrentActorResolver {

    @Override
    public String getCurrentActor() {
        if (ExecutionContext.getContext().getRequest() == null) {
            // Sin request asociado no hay usuario de sesión del cual obtener el actor
            return null;
        } else {
            // Only reached when a request exists; the session user is read from the same execution
            // context, and a request without a logged user has no actor.
            SessionUserDTO sessionUser = ExecutionContext.getContext().getSessionUserDTO();
            return sessionUser != null ? sessionUser.getUserName() : null;
        }
    }

}

package com.ixdetix.architecture.event.base;

import com.ixdetix.architecture.event.transaction.DispatchTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Evento de aplicación <br>
 * Representa un evento de nivel de aplicación (a diferencia de un evento de la capa de presentación,
 * como el accionamiento de un botón en la interfaz gráfica). Generalmente asociado a una
 * modificación en el estado de la aplicación. Permite informar eventos que pueden ser de
 * importancia dentro del sistema (tales como bajas/altas de entidades) y poder notificar a
 * interesados sobre dichos eventos sin necesidad de acoplar al emisor de la notificación/evento con
 * el interesado en el evento.
 * 
 * Puede agregarse información adicional al evento (identificación de alguna clave primaria, objetos
 * antiguos y viejos, etc). Relacionar con {@link EventDispatcherImpl}, el cual se encarga de hacer
 * una especie de enrutamiento de eventos hacia sus respectivos listeners.
 * 
 */
public class ApplicationEvent {

    /**
     * Key used to look up the listener in the dispatcher; toString calls it directly, so a null
     * identifier makes toString throw.
     */
    protected Object identifier;

    private String actor;

    private List<Object> additionalEventData = new ArrayList<Object>();

    /**
     * Events default to the before-commit phase; only a flush for this phase or for ANY delivers
     * them.
     */
    private DispatchTime dispatchTime = DispatchTime.PRE_COMMIT;

    public DispatchTime getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(DispatchTime dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public ApplicationEvent(Object identifier) {
        this.identifier = identifier;
    }

    public ApplicationEvent(Object identifier, Object... parameters) {
        this.identifier = identifier;
        // Parameters keep their order in the additional data list.
        additionalEventData.addAll((Collection<? extends Object>) Arrays.asList(parameters));
    }

    protected ApplicationEvent() {
    }

    /**
     * Unchecked cast: the caller's type parameter is not verified, so a mismatch fails only where
     * the value is used.
     */
    @SuppressWarnings("unchecked")
    public <T> T getIdentifier() {
        return (T) identifier;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getAdditionalEventData() {
        return (List<T>) additionalEventData;
    }

    @Override
    public String toString() {
        return identifier.toString();
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    /**
     * Este método es invocado antes de hacer el dispatch del objeto al mecanismo de eventos de
     * dominio. Devuelve 'true' cuando el evento debe continuar propagandose.
     * 
     * @param eventDispatcher
     *            objeto utilizado para realizar el dispatch
     * @return 'true' cuando el evento debe continuar propagandose
     */
    public boolean beforeDispatch(EventDispatcherImpl eventDispatcher) {
        // Returning false drops the event from the queue without calling its listener.
        return true;
    }
}

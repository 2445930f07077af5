/*
 * Translatable entry whose text lives in a linked Texto entity, stored in the shared table under
 * its own discriminator. Text lookup and both owner accessors go through that one field.
 */
package com.ixdetix.resourceBundle.internationalizable.impl;

import com.ixdetix.resourceBundle.domain.Texto;
import com.ixdetix.resourceBundle.internationalizable.Internationalizable;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.OneToOne;

@Entity
@DiscriminatorValue(value = "TextInternationalizable")
public class TextInternationalizable extends Internationalizable {

    private static final long serialVersionUID = 2822338776268731342L;

    /**
     * Cascade ALL persists and removes the Texto together with this entry.
     */
    @OneToOne(cascade = CascadeType.ALL)
    private Texto texto;

    public TextInternationalizable() {
    }

    public TextInternationalizable(Texto texto) {
        this.texto = texto;
    }

    public TextInternationalizable(String texto) {
        this.texto = new Texto(texto);
    }

    @Override
    public Object getOwner() {
        return texto;
    }

    @Override
    public void setOwner(Object owner) {
        // Throws ClassCastException when owner is not a Texto; null is accepted.
        texto = (Texto) owner;
    }

    @Override
    public String getText() {
        return texto.getTexto();
    }

}

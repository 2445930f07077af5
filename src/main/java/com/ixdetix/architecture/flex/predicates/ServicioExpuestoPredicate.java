/*
 * Evaluates a Secured annotation by its exposed flag alone, and passes false to the shared
 * superclass constructor where RolesPredicate passes true.
 */
package com.ixdetix.architecture.flex.predicates;

import com.ixdetix.architecture.flex.annotations.reader.AnnotationNoObligatoriaPredicate;
import com.ixdetix.architecture.flex.annotations.security.Secured;

public class ServicioExpuestoPredicate extends AnnotationNoObligatoriaPredicate<Secured> {

    public ServicioExpuestoPredicate() {
        super(false);
    }

    @Override
    protected boolean subEvaluate(Secured annotation) {
        return annotation.exposed();
    }

}

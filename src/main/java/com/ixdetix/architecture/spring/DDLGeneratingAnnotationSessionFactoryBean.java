/*
 * Session factory bean that, when the static generateDDL flag is set before configuration, prints
 * Hibernate's schema update script for the annotated mappings and then ends the JVM; otherwise it
 * behaves as its parent.
 */
package com.ixdetix.architecture.spring;

import org.hibernate.HibernateException;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.tool.hbm2ddl.SchemaUpdate;
import org.springframework.orm.hibernate3.annotation.AnnotationSessionFactoryBean;

public class DDLGeneratingAnnotationSessionFactoryBean extends
        AnnotationSessionFactoryBean {

    public static boolean generateDDL = false;

    public static void setGenerateDDL( boolean generateDDL ) {
        DDLGeneratingAnnotationSessionFactoryBean.generateDDL = generateDDL;
    }

    @Override
    protected void postProcessAnnotationConfiguration( AnnotationConfiguration annotationConfiguration )
            throws HibernateException {
        
        if ( !generateDDL ) {
            return;
        }
        
        SchemaUpdate schemaUpdate = new SchemaUpdate ( annotationConfiguration );
        // script=true writes the statements to the console, and doUpdate=false keeps them off the
        // database.
        schemaUpdate.execute( true, false );
        
        System.exit( 0 );

    }

}

/*
 * Saves or updates any mapped entity, each call in its own Hibernate session and transaction, with
 * every subclass sharing one SessionFactory. The session is opened, committed and closed within
 * the call, so objects come back detached. A HibernateException is printed, rolled back and
 * reported as false rather than thrown.
 */
package com.altanor.sap.adapter;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public abstract class BaseAdapter {

    /**
     * Built once when the class loads, from the default Hibernate configuration file that
     * Configuration.configure() reads from the classpath.
     */
    protected static final SessionFactory sfSAP = new Configuration().configure().buildSessionFactory();

    public abstract String setModule();

    public boolean addObject(Object object) {
        Session session = sfSAP.openSession();
        try {
            session.beginTransaction();
            session.save(object);
            session.getTransaction().commit();
            return true;
        } catch (HibernateException e) {
            System.out.println(e);
            session.getTransaction().rollback();
            return false;
        } finally {
            // Runs on success and on failure, so no call leaves a session open.
            session.close();
        }
    }

    public boolean updateObject(Object object) {
        Session session = sfSAP.openSession();
        try {
            session.beginTransaction();
            session.update(object);
            session.getTransaction().commit();
            return true;
        } catch (HibernateException e) {
            System.out.println(e);
            session.getTransaction().rollback();
            return false;
        } finally {
            session.close();
        }
    }
}

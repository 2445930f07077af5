/*
 * Holds a JavaMail Store under a name and keeps a cache of the folders it has opened read-only, so
 * repeated lookups by name reuse one open Folder. getFolder checks the cache by name ignoring
 * case, drops an entry that has since been closed, and otherwise fetches and opens the folder
 * through the store and adds it. closeConnection ends use: it closes every cached folder, empties
 * the cache, then closes the store. Subclasses read or send mail through these helpers and share
 * the one attachment manager made in the constructor.
 */
package com.ixdetix.email.connection;

import com.ixdetix.email.attachments.manager.EmailAttachmentManager;
import com.ixdetix.email.dtos.FolderDTO;
import com.ixdetix.email.exceptions.EmailAccessException;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Folder;
import javax.mail.MessagingException;
import javax.mail.Store;

import org.apache.log4j.Logger;

public abstract class EmailConnection {
    private static final Logger LOGGER = Logger.getLogger(EmailConnection.class);

    /**
     * Folders handed out by getFolder, matched by name ignoring case; closeFolderConnection
     * empties it.
     */
    private List<Folder> folders;
    private Store store;
    private String name;

    private EmailAttachmentManager emailAttachmentManager;

    /**
     * Starts with an empty, mutable folder cache and its own attachment manager; the store is kept
     * as given and no connection is made here.
     */
    public EmailConnection(Store store, String name) {
        setStore(store);
        setName(name);
        setFolders(new ArrayList<Folder>());
        setEmailAttachmentManager(new EmailAttachmentManager());
    }

    public List<Folder> getFolders() {
        return folders;
    }

    protected void setFolders(List<Folder> folders) {
        this.folders = folders;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * Goes through the cache, so the folder behind the DTO is opened read-only if needed and stays
     * cached.
     */
    public FolderDTO getFolderFor(String folderName) {
        Folder folder = getFolder(folderName);
        return new FolderDTO(folder);
    }

    /**
     * Returns the first cached folder whose name equals the argument ignoring case, or null; a
     * null name matches nothing, since equalsIgnoreCase(null) is false.
     */
    private Folder findFolderOpened(String folderName) {
        Folder folder = null;
        for (Folder f : folders) {
            if(f.getName().equalsIgnoreCase(folderName)) {
                folder = f;
                break;
            }
        }

        return folder;
    }

    /**
     * Only a name not yet cached is fetched and added, so the list holds each folder name once,
     * ignoring case. A cached folder closed since is fetched and opened again.
     */
    protected Folder getFolder(String folderName) {
        Folder folder = findFolderOpened(folderName);
        if(folder != null && !folder.isOpen()) {
            getFolders().remove(folder);
            folder = null;
        }
        if(folder == null) {
            folder = findFolder(folderName);
            getFolders().add(folder);
        }

        return folder;
    }

    /**
     * store.getFolder only yields a handle, and opening it is where a missing folder fails; any
     * MessagingException is rethrown as the unchecked EmailAccessException naming the folder.
     */
    private Folder findFolder(String folderName) {
        Folder folder = null;
        try {
            folder = store.getFolder(folderName);
            if(!folder.isOpen()) {
                folder.open(Folder.READ_ONLY);
            }

            return folder;
        } catch (MessagingException e) {
            throw new EmailAccessException("Error getting / openning email folder [" + folderName + "].", e);
        }
    }

    /**
     * Folders are closed before the store they belong to; a folder close failure is only logged,
     * while a store close failure is thrown.
     */
    public void closeConnection() {
        closeFolderConnection();
        closeStoreConnection();
    }

    protected void closeStoreConnection() {
        // A store that is not connected is skipped, so a second call does nothing.
        if(getStore().isConnected()) {
            try {
                getStore().close();
            } catch (MessagingException e) {
                throw new EmailAccessException("Cannot close connection for email store.", e);
            }
        }
    }

    protected void closeFolderConnection() {
        for(Folder f : getFolders()) {
            try {
                if(f.isOpen()) {
                    // false closes without expunging deleted messages.
                    f.close(Boolean.FALSE);
                }
            } catch(MessagingException me) {
                // Only logs and moves on, so one failing folder does not stop the others from
                // closing.
                getLogger().warn(new StringBuilder().append("Error closing folder [")
                                                        .append(f.getName())
                                                        .append("] caused by: ")
                                                        .append(me.getCause()).toString());
            }
        }

        // Cleared even when some closes failed, so the next getFolder fetches and opens each
        // folder afresh.
        getFolders().clear();
    }

    protected static Logger getLogger() {
        return LOGGER;
    }

    public String getName() {
        return name;
    }

    protected void setName(String name) {
        this.name = name;
    }

    protected EmailAttachmentManager getEmailAttachmentManager() {
        return emailAttachmentManager;
    }

    protected void setEmailAttachmentManager(EmailAttachmentManager emailAttachmentManager) {
        this.emailAttachmentManager = emailAttachmentManager;
    }
}

/*
 * Holds notification message lists for three languages, stored in JSON under the keys fr-FR, en-EN
 * and es-ES. setMessages copies the content of each quote into a new list and stores it under an
 * integer language code. getMessages reads a list back by the same code: 0 is English, 1 French
 * and 2 Spanish.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NotificationsModel {

    /**
     * Vos messages pour les notifications
     */

    @Expose
    @SerializedName("fr-FR")
    private List<String> frFR = new ArrayList<>();
    @Expose
    @SerializedName("en-EN")
    private List<String> enEN = new ArrayList<>();
    @Expose
    @SerializedName("es-ES")
    private List<String> esES = new ArrayList<>();

    public NotificationsModel(){
    }

    /**
     * For a code other than 0, 1 or 2 the list is still built but then discarded, so all three
     * stored lists stay unchanged.
     */
    public void setMessages(List<Quote> quotes, int language){
        List<String> messages = new ArrayList<>();
        for (Quote quote : quotes)
            messages.add(quote.getContent());

        switch(language){
            case 0:
                this.enEN = messages;
                break;
            case 1:
                this.frFR = messages;
                break;
            case 2:
                this.esES = messages;
                break;
        }
    }

    /**
     * Retourne les messages dans la liste de la bonne langue.
     * Retourne null sinon
     */
    public List<String> getMessages(int language){
        // The three lists start empty, but a code outside 0 to 2 falls through to null, so callers
        // must handle both an empty list and null.
        switch(language){
            case 0:
                return this.enEN;
            case 1:
                return this.frFR;
            case 2:
                return this.esES;
        }
        // Si pas de langue valide, on retourne null
        return null;
    }
}

/*
 * Gson data model pairing one role with its list of artists; either field stays null when its key
 * is missing from the JSON.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Staring {

   @SerializedName("role")
    @Expose
    private Role role;

    @SerializedName("artists")
    @Expose
   private List<Artist> artists  = null;



    public List<Artist> getArtists() {
        return artists;
    }

    public Role getRole() {
        return role;
    }

    public void setArtists(List<Artist> artists) {
        this.artists = artists;
    }

    public void setRole(Role role) {
        this.role = role;
    }


    /**
     * Builds its text from the role's and each artist's own toString, printing "null" for absent
     * values.
     */
    @Override
    public String toString() {
        return "Staring{" +
                "role=" + role +
                ", artists=" + artists +
                '}';
    }
}

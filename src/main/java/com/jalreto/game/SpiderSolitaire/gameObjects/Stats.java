/*
 * Loads and saves one set of game statistics in the app's default SharedPreferences. Every key is
 * the prefix followed by a fixed name, so prefix "p" reads and writes "pStats_best_time". get
 * returns the entry already in map, or builds an instance whose six public counters are read from
 * preferences, each defaulting to 0. Callers change the fields directly, then call save to write
 * all six back. Saving a newly constructed instance writes zeros over that prefix's stored values.
 */
package com.jalreto.game.SpiderSolitaire.gameObjects;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.furnace.Engine;

import java.util.HashMap;

public class Stats {

    /**
     * Key prefix that keeps one set of stats apart from another; getKey exposes it so a new
     * instance can target the same keys.
     */
    String prefix;

    public int nbr_parties_gagnees = 0;
    public int nbr_parties_commencees = 0;
    public long parties_gagnees_time_somme = 0;
    public long best_time = 0;
    public int nbr_moves_min = 0;
    public int sum_moves = 0;

    private static HashMap<String, Stats> map = new HashMap<String, Stats>();

    public Stats(String prefix) {
        this.prefix = prefix;
    }

    public static Stats get(String prefix) {
        Stats ret = map.get(prefix);
        if (ret != null) {
            return ret;
        }
        ret = new Stats(prefix);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Engine.getContext());
        ret.parties_gagnees_time_somme = settings.getLong(prefix + "Stats_parties_gagnees_time_somme", 0);
        ret.nbr_parties_gagnees = settings.getInt(prefix + "Stats_nbr_parties_gagnees", 0);
        ret.nbr_parties_commencees = settings.getInt(prefix + "Stats_nbr_parties_commencees", 0);
        ret.best_time = settings.getLong(prefix + "Stats_best_time", 0);
        ret.nbr_moves_min = settings.getInt(prefix + "Stats_nbr_moves_min", 0);
        ret.sum_moves = settings.getInt(prefix + "Stats_sum_moves", 0);
        return ret;
    }

    public void save() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Engine.getContext());
        SharedPreferences.Editor edit = settings.edit();
        edit.putLong(this.prefix + "Stats_parties_gagnees_time_somme", parties_gagnees_time_somme);
        edit.putInt(this.prefix + "Stats_nbr_parties_gagnees", nbr_parties_gagnees);
        edit.putInt(this.prefix + "Stats_nbr_parties_commencees", nbr_parties_commencees);
        edit.putLong(this.prefix + "Stats_best_time", best_time);
        edit.putInt(this.prefix + "Stats_nbr_moves_min", nbr_moves_min);
        edit.putInt(this.prefix + "Stats_sum_moves", sum_moves);
        // commit writes the edits synchronously before returning.
        edit.commit();
    }

    public String getKey() {
        return prefix;
    }

}

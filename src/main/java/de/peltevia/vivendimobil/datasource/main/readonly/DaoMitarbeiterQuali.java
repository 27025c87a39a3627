/*
 * Adds lookups over the GlobalInit rows held by DaoHolderMain.mitarbeiterQualiDao. Two static
 * methods load every row through that shared DAO, not through this instance, and build maps to
 * Bereich keyed by externalId or by InitCont; findBereichByPrefix then searches a map of the
 * second kind by key prefix.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.text.TextUtils;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class DaoMitarbeiterQuali extends DaoGlobalInit {

	public DaoMitarbeiterQuali(GlobalInit.GlobalInitType type) {
		super(type);
	}

    public static HashMap mapIdToBereich(){
        // The result of findAll is cast to ArrayList, and when two rows share an externalId the
        // Bereich of the later row wins.
        ArrayList<GlobalInit> list = (ArrayList<GlobalInit>) DaoHolderMain.mitarbeiterQualiDao.findAll();
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        for(GlobalInit mq :list){
            map.put(mq.externalId, mq.Bereich);
        }
        return map;
    }

    public static HashMap mapInitContToBereich(){
        ArrayList<GlobalInit> list = (ArrayList<GlobalInit>) DaoHolderMain.mitarbeiterQualiDao.findAll();
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        for(GlobalInit mq :list){
            map.put(mq.InitCont, mq.Bereich);
        }
        return map;
    }

    public static Integer findBereichByPrefix(String prefix, HashMap<String, Integer> map){
        if (TextUtils.isEmpty(prefix)){
            return null;
        }
        // HashMap order is unspecified, so with keys "AB1" and "AB2" both matching prefix "AB"
        // either Bereich may come back; no match returns null.
        Set<String> keys = map.keySet();
        Iterator<String> keyIt = keys.iterator();
        while(keyIt.hasNext()){
            String s = keyIt.next();
            if (s.startsWith(prefix)) {
                return map.get(s);
            }
        }
        return null;
    }
}

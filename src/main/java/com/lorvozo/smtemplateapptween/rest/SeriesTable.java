/*
 * Describes the series table for the REST database: its name and two TEXT columns, title and
 * thumbnail, which match the keys SeriesInsertTask writes.
 */
package com.lorvozo.smtemplateapptween.rest;

import com.telrelor.rest.data.Table;

import java.util.HashMap;
import java.util.Map;

public class SeriesTable extends Table {
    @Override
    public String getTableName() {
        return "series";
    }

	@Override
	protected Map getColumnTypes(){
		Map result = new HashMap();
		result.put("title", "TEXT");
		result.put("thumbnail", "TEXT");
		return result;
	}
	
}

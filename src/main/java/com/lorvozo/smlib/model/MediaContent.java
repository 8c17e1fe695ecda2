/*
 * Reads a value and role pair from a JSON credit object, preferring the namespaced keys.
 */
package com.lorvozo.smlib.model;

import org.json.JSONObject;

public class MediaContent
{
	private String value;

	private String role;

	public MediaContent(final JSONObject jsonCredit)
	{
		parse(jsonCredit);
	}

	private void parse(final JSONObject jsonObj)
	{
		// The namespaced keys are used only when both are present; otherwise the plain keys are
		// read, and a missing key gives an empty string.
		if (jsonObj.has("media$value") && jsonObj.has("media$role"))
		{
			value = jsonObj.optString("media$value");
			role = jsonObj.optString("media$role");
		}
		else
		{
			value = jsonObj.optString("value");
			role = jsonObj.optString("role");
		}
	}

	public String getValue()
	{
		return value;
	}

	public String getRole()
	{
		return role;
	}
}

/*
 * Empty final holder class for activity-level constants; it declares no members.
 */
package com.lorvozo.templateapp.activity;

public final class ActivityConstants {
}

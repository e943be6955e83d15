package com.android.omkar.model.AdminStatuses;

/**
 * An entry of "helpdesk_categories" in HelpDeskAll; no caller reads its fields.
 */
public class HelpdeskCategory {
}

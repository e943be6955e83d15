/*
 * Holds the community portal's absolute HTTPS endpoints as public static strings, each meant to be
 * joined with request values by plain string concatenation. Most end in an open query parameter
 * such as token= or society_id=, so the caller appends the raw value. Others end in a slash for an
 * id segment, in a bare question mark for a query the caller writes, or in a bare path with no
 * query. None of the fields is final, so an assignment anywhere changes the value that every later
 * reader sees.
 */
package com.android.omkar.CommonFiles.utils;

/**
 * Has only static fields, so no instance is needed to read any endpoint.
 */
public class ApiUrls
{
    /**
     * Ends in a bare question mark, so the caller writes the whole query: the first pair goes
     * right after it as name=value, and each later pair starts with &.
     */
    public static String generateChecksumUrl = "https://www.community-portal.example/api/generate_checksum?" ;
    /**
     * Takes the society id as the first query value. Appending 12 gives
     * .../get_society_blocks.json?society_id=12, and any further parameter must then start with &.
     */
    public static String societyBlocksUrl = "https://www.community-portal.example/get_society_blocks.json?society_id=" ;
    /**
     * The token is appended raw, so any & or = inside it must already be URL-encoded, or it splits
     * into extra query pairs.
     */
    public static String adminPastEventsUrl = "https://www.community-portal.example/new_admin_past_events.json?token=";
    public static String paytmCallbackUrl = "https://www.community-portal.example/paytm_network_callback.json?";
    public static String societyFlatsUrl= "https://www.community-portal.example//get_society_flats.json?society_id=";
    public static String adminBusinessDirectoriesUrl = "https://www.community-portal.example/crm/admin/business_directories.json?token=";
    public static String adminRoleUrl = "https://www.community-portal.example/admin/get_role.json?token=";
    public static String staffOnFlatUrl = "https://www.community-portal.example/staffworkingsonflat.json?token=";
    /**
     * Ends in a name-contains search over company, category and sub-category name. The search text
     * is appended first, so any other parameter has to follow it with &, and spaces or & in the
     * text must be encoded.
     */
    public static String businessDirectorySearchUrl = "https://www.community-portal.example/crm/admin/business_directories.json?q[company_name_or_category_name_or_sub_category_name_cont]=";
    /**
     * Holds the same string as gatekeepersListUrl, so the two stay interchangeable while neither
     * is reassigned.
     */
    public static String gatekeepersUrl = "https://www.community-portal.example/gatekeepers.json?token=";
    /**
     * A bare path with no .json suffix and no query, so the caller must append the rest of the
     * path and open the query with ? itself.
     */
    public static String societyStaffsUrl = "https://www.community-portal.example/society_staffs";
    public static String bdCategoriesUrl = "https://www.community-portal.example/crm/admin/bd_categories.json?token=";
    public static String gatekeepersListUrl = "https://www.community-portal.example/gatekeepers.json?token=";
    public static String staffInfoUrl = "https://www.community-portal.example/staff_info.json?token=";
    public static String bdSubCategoriesUrl = "https://www.community-portal.example/crm/admin/bd_sub_categories.json?token=";
    /**
     * Holds the same string as favouriteVisitorsListUrl.
     */
    public static String favouriteVisitorsUrl = "https://www.community-portal.example/favourite_visitors.json?token=";
    public static String searchSocietyStaffUrl = "https://www.community-portal.example/search_society_staff";
    public static String datewiseGalleriesUrl = "https://www.community-portal.example/galleries/datewise.json?token=";

    public static String requestedVehiclesUrl ="https://www.community-portal.example/requested_vehicles.json?token=";
    /**
     * Like blockStaffUrl and staffWorkingsDestroyUrl, this is a bare path, so the suffix and the
     * leading ? come from the caller.
     */
    public static String staffWorkingsUrl ="https://www.community-portal.example/staff_workings";
    /**
     * Holds the same string as albumsIndexUrl.
     */
    public static String albumsUrl = "https://www.community-portal.example/albums.json?token=";
    public static String deliveryServiceProvidersUrl="https://www.community-portal.example/delivery_service_providers.json?token=";
    public static String blockStaffUrl ="https://www.community-portal.example/blockstaff";
    /**
     * Ends in a slash for an id segment. Appending 42 and then .json?token=abc gives
     * .../albums/42.json?token=abc.
     */
    public static String albumByIdUrl ="https://www.community-portal.example/albums/";
    public static String supportStaffCategoriesUrl = "https://www.community-portal.example/support_staff_category_listing.json?token=";
    public static String staffWorkingsDestroyUrl ="https://www.community-portal.example/staff_workings_destroy";
    public static String albumsIndexUrl="https://www.community-portal.example/albums.json?token=";
    public static String createExpectedVehicleUrl="https://www.community-portal.example/vehicle_inouts/create_expected_vehicle.json?token=";
    public static String staffWorkTypesUrl = "https://www.community-portal.example/staffworktypelist.json?token=";
    /**
     * All the gallery ids go into this first query value, so a token or any other parameter has to
     * be appended after them with &.
     */
    public static String deleteGalleriesUrl = "https://www.community-portal.example/galleries/delete_multiple.json?gallery_ids=";
    /** Album photo upload (multipart). */
    public static String galleriesUrl = "https://www.community-portal.example/galleries.json?token=";
    public static String favouriteVisitorsListUrl="https://www.community-portal.example/favourite_visitors.json?token=";
    public static String societyStaffTypesUrl ="https://www.community-portal.example/society_staff_types.json?token=";
    public static String commonAttachmentsUrl= "https://www.community-portal.example/common_attachments.json?token=";
    /**
     * The singular form ends in a slash for an id segment, while favouriteVisitorsUrl is the
     * collection endpoint with a token query.
     */
    public static String favouriteVisitorUrl ="https://www.community-portal.example/favourite_visitors/";
    /**
     * An id-segment prefix. complaintsUrl below is the collection endpoint, already opened with
     * ?token=.
     */
    public static String complaintUrl = "https://www.community-portal.example/complaints/";
    public static String flatAttachmentsUrl = "https://www.community-portal.example/flat_attachments.json?token=";
    public static String complaintsUrl = "https://www.community-portal.example/complaints.json?token=";
    public static String complaintLogsUrl= "https://www.community-portal.example/complaint_logs.json?token=";
    public static String constructionUpdatesUrl= "https://www.community-portal.example/api/construction_updates.json?token=";
    public static String societyHelpdeskUserUrl = "https://www.community-portal.example/user/society_helpdesk.json?token=";
    public static String ccavenueCallbackUrl = "https://community-portal.example/ccavenue_network_callback";
    public static String constructionUpdateUrl = "https://www.community-portal.example/api/construction_updates/";
    public static String userSocietiesUrl = "https://www.community-portal.example/user_societies.json?society_id=";
    public static String ccavenueCallbackAltUrl = "https://community-portal.example/ccavenue_network_callback";
    public static String adminConstructionUpdatesUrl = "https://www.community-portal.example/api/admin_construction_updates.json?token=";
    public static String rejectedUserSocietiesUrl = "https://www.community-portal.example/rejected_user_societies.json?society_id=";
    public static String ccavenueCallbackJsonUrl = "https://www.community-portal.example/ccavenue_network_callback.json?";
    public static String activeSocietyModulesUrl = "https://www.community-portal.example/active_society_modules.json?token=";
    public static String  approvedUserSocietiesUrl = "https://www.community-portal.example/approved_user_societies.json?society_id=";
    /**
     * Uses a different host from every other field here, so changing the main portal host leaves
     * this endpoint as it is.
     */
    public static String ccavenueRsaUrl = "https://chat.community-portal.example/ccavenue/GetRSA.php";
    public static String userAccountLedgerUrl = "https://www.community-portal.example/user_wise_account_ledger_lists.json?token=";
    public static String adminSocietyHelpdeskUrl = "https://www.community-portal.example/admin/society_helpdesk.json?token=";
    public static String decryptCcavenueUrl = "https://www.community-portal.example/decrypt_ccavenue.json?token=";
    public static String minifiedUserSocietyUrl = "https://www.community-portal.example/minified_user_society.json?token=";
    public static String postSaleAdminHelpdeskUrl ="https://www.community-portal.example/post_sale_admin_society_helpdesk.json?token=";
    /**
     * Endpoints under api/ like this one have no .json suffix, so the query opens right after the
     * path name.
     */
    public static String demandNoteInvoicesUrl = "https://www.community-portal.example/api/demand_note_invoices?token=";
    public static String societyStaffUrl = "https://www.community-portal.example/society_staffs/";
    public static String approvedSocietiesUrl ="https://www.community-portal.example/approved_societies.json?token=";
    public static String userInvoicesUrl = "https://www.community-portal.example/api/user_invoices?token=";
    public static String notificationChoicesUrl = "https://www.community-portal.example/notification_choices.json?token=";
    public static String searchApprovedSocietiesUrl ="https://www.community-portal.example/search_approved_societies.json?token=";
    public static String userInvoiceUrl= "https://www.community-portal.example/api/user_invoices/";
    public static String updateIvrEnabledUrl = "https://www.community-portal.example/update_ivr_enabled.json?token=";
    /**
     * Holds the same string as gatekeeperDetailUrl.
     */
    public static String gatekeeperUrl = "https://www.community-portal.example/gatekeepers/";
    public static String receiptsUrl = "https://www.community-portal.example/api/receipts?token=";
    public static String notificationChoiceUrl = "https://www.community-portal.example/notification_choices/";
    /**
     * Holds the same string as societyByIdUrl.
     */
    public static String societyUrl = "https://www.community-portal.example/societies/";
    /**
     * Holds the same string as osrBookingsListUrl.
     */
    public static String osrBookingsUrl ="https://www.community-portal.example/crm/osr_bookings.json?token=";
    public static String conversationsUrl= "https://www.community-portal.example/api/conversations?token=";
    public static String societyByIdUrl = "https://www.community-portal.example/societies/";
    public static String osrStaffAssignmentsUrl = "https://www.community-portal.example/crm/admin/osr_staff_assignments.json?token=";
    public static String conversationUrl =  "https://www.community-portal.example/api/conversations/";
    public static String helpdeskCategoriesUrl ="https://www.community-portal.example/crm/admin/helpdesk_categories.json?token=";
    public static String osrAppointmentsUrl = "https://www.community-portal.example/crm/admin/osr_appointments.json?token=";
    public static String postSaleHelpdeskCategoriesUrl = "https://www.community-portal.example/post_sale/admin/helpdesk_categories.json?token=";
    public static String osrBookingsListUrl ="https://www.community-portal.example/crm/osr_bookings.json?token=";
    /**
     * Holds a value rather than an endpoint. As a String it joins other strings without
     * conversion.
     */
    public static String appIdValue = "5";
    public static String gatekeeperDetailUrl = "https://www.community-portal.example/gatekeepers/";
    /**
     * Holds the same string as osrBookingDetailUrl and osrBookingItemUrl, so all three must be
     * changed together to stay equal.
     */
    public static String osrBookingUrl = "https://www.community-portal.example/crm/osr_bookings/";
    /**
     * Starts with &, so it can only follow a query that is already open. For example, eventsUrl +
     * token + societyIdParam + 7 gives .../events.json?token=<token>&society_id=7. After a bare
     * path it would leave a pair with no ? before it.
     */
    public static String societyIdParam = "&society_id=";
    public static String userDevicesUrl = "https://www.community-portal.example/user_devices.json?token=";
    public static String osrBookingDetailUrl = "https://www.community-portal.example/crm/osr_bookings/";
    /**
     * A bare path under api/users, like signUpUrl, accountUrl and forgotPasswordOtpUrl, so any
     * query must be opened with ? by the caller.
     */
    public static String signInUrl =  "https://www.community-portal.example/api/users/sign_in";
    public static String approvedSocietyUsersUrl = "https://www.community-portal.example/approved_user_societies.json?society_id=";
    public static String osrSubCategoriesUrl = "https://www.community-portal.example/get_osr_sub_categories.json?token=";
    public static String quickCallIconsUrl = "https://www.community-portal.example/quick_call_icon_listing";
    public static String userSocietyUrl = "https://www.community-portal.example/user_societies/";
    public static String subCategoriesUrl =  "https://www.community-portal.example/get_sub_cat.json?token=";
    public static String signUpUrl = "https://www.community-portal.example/api/users/sign_up";
    public static String publicDirectoriesUrl = "https://www.community-portal.example/public_directories.json?token=";
    public static String osrSetupUrl= "https://www.community-portal.example/crm/admin/osr_setup.json?token=";
    public static String generateCodeUrl = "https://www.community-portal.example/generate_code";
    public static String publicDirectoriesQueryUrl = "https://www.community-portal.example/public_directories.json?";
    public static String schedulesUrl= "https://www.community-portal.example/get_schedules.json?token=";
    public static String verifyCodeUrl = "https://www.community-portal.example/verify_code";
    public static String publicDirectoryUrl =  "https://www.community-portal.example/public_directories/";
    /**
     * Holds the same string as createOsrLogAltUrl and createOsrLogTokenUrl.
     */
    public static String createOsrLogUrl =  "https://www.community-portal.example/crm/create_osr_log.json?token=";
    public static String accountUrl = "https://www.community-portal.example/api/users/account";
    public static String publicDirectoryAltUrl = "https://www.community-portal.example//public_directories/";
    public static String osrBookingItemUrl = "https://www.community-portal.example/crm/osr_bookings/";
    /**
     * Ends in an app id filter with no value, so the app id is appended first and any further
     * filter follows with &.
     */
    public static String searchSocietiesApiUrl =  "https://www.community-portal.example/api/societies/search?q[app_id_eq]=";
    public static String membersUrl = "https://www.community-portal.example/manage/members.json?token=";
    public static String facilitySetupsUrl = "https://www.community-portal.example/crm/admin/facility_setups.json?token=";
    public static String userFlatsUrl = "https://www.community-portal.example/user_flats.json?token=";
    /**
     * The first filter is fixed to landing, and only the value of the second filter is left open
     * for the caller to append.
     */
    public static String landingBannersUrl= "https://www.community-portal.example/banners.json?q[btype_eq]=landing&q[btype_id_eq]=";
    public static String crmFacilityBookingsUrl = "https://www.community-portal.example/crm/facility_bookings.json?token=";
    public static String reopenComplaintLogUrl = "https://www.community-portal.example/complaint_log/reopen.json?token=";
    /**
     * Opens its query with the complaint id rather than a token, so a token has to follow as
     * &token=.
     */
    public static String complaintCommentsUrl = "https://www.community-portal.example/complaint_comments.json?complaint_id=";
    public static String adminFacilityBookingsUrl = "https://www.community-portal.example/crm/admin/facility_bookings.json?token=";
    public static String noticeboardsUrl = "https://www.community-portal.example/noticeboards.json?token=";
    public static String userApprovedSocietiesUrl = "https://www.community-portal.example//user_approved_societies.json?token=";
    public static String adminFacilityBookingUrl = "https://www.community-portal.example/crm/admin/facility_bookings/";
    /**
     * Takes only an id as its first value, like requestableSlotsUrl and denyPollsUrl, so other
     * parameters follow with &.
     */
    public static String denyNoticeboardsUrl ="https://www.community-portal.example/deny_noticeboards.json?id=";
    public static String changeUserSocietyUrl = "https://www.community-portal.example/change_user_society.json?token=";
    public static String createOsrLogAltUrl = "https://www.community-portal.example/crm/create_osr_log.json?token=";
    public static String activeNoticesUrl= "https://www.community-portal.example/active_notices.json?token=";
    public static String forgotPasswordOtpUrl = "https://www.community-portal.example/api/users/forgot_password_otp";
    public static String crmFacilityBookingUrl = "https://www.community-portal.example/crm/facility_bookings/";
    public static String expiredNoticesUrl = "https://www.community-portal.example/expired_notices.json?token=";
    /**
     * Holds the same string as usergroupsAltUrl.
     */
    public static String usergroupsUrl =  "https://www.community-portal.example/usergroups.json?token=";
    /**
     * The facility id is the first query value, so anything appended after it starts with &.
     */
    public static String facilitySchedulesUrl =  "https://www.community-portal.example/get_facility_schedules.json?q[facility_id]=";
    /**
     * Ends in a bare ?, like postSaleAdminPublishedNoticesUrl, so the caller writes every pair,
     * including the first one without a leading &.
     */
    public static String adminPublishedNoticesUrl = "https://www.community-portal.example/admin_published_notices.json?";
    public static String usergroupsAltUrl ="https://www.community-portal.example/usergroups.json?token=";
    public static String activePgUrl = "https://www.community-portal.example/active_pg.json?token=";
    public static String postSaleActiveNoticesUrl = "https://www.community-portal.example/post_sale_active_notices.json?token=";
    public static String usergroupMembersUrl = "https://www.community-portal.example/usergroup_members/";
    public static String requestableSlotsUrl = "https://www.community-portal.example/requestable_slots.json?id=";
    public static String postSaleExpiredNoticesUrl =  "https://www.community-portal.example/post_sale_expired_notices.json?token=";
    public static String usergroupUrl ="https://www.community-portal.example/usergroups/";
    /**
     * An id-segment prefix, so the caller appends the id and whatever suffix or query follows it.
     */
    public static String updateVisitorHostUrl = "https://www.community-portal.example/update_visitor_host/";
    public static String postSaleAdminPublishedNoticesUrl = "https://www.community-portal.example/post_sale_admin_published_notices.json?";
    public static String purposesUrl =   "https://www.community-portal.example/purposes.json?society_id=";
    public static String crmFacilityBookingsListUrl = "https://www.community-portal.example/crm/facility_bookings.json?token=";
    public static String eventsUrl = "https://www.community-portal.example/events.json?token=";
    /**
     * Has an api/ path with no .json suffix, opened with a token query.
     */
    public static String usersUrl = "https://www.community-portal.example/api/users?token=";
    public static String upcomingEventsUrl = "https://www.community-portal.example/upcoming_events_new.json?token=";
    public static String denyEventsUrl = "https://www.community-portal.example/deny_events.json?token=";
    public static String societyBannersUrl = "https://www.community-portal.example/society_banners.json?token=";
    public static String pastEventsUrl = "https://www.community-portal.example/past_events_new.json?token=";
    public static String pollsUrl = "https://www.community-portal.example/polls.json?token=";
    public static String estateBuildersUrl = "https://www.community-portal.example/estate_builders/";
    public static String newEventUrl = "https://www.community-portal.example/new_event/";
    /**
     * Takes the society id first, as adminPollsUrl does, while pollsUrl opens with a token, so the
     * two need their parameters in different orders.
     */
    public static String pollsBySocietyUrl = "https://www.community-portal.example/polls.json?society_id=";
    /**
     * Holds the same string as likeThingsAltUrl.
     */
    public static String likeThingsUrl = "https://www.community-portal.example/like_things.json?token=";
    public static String likeThingsAltUrl = "https://www.community-portal.example/like_things.json?token=";
    public static String pollVotesUrl = "https://www.community-portal.example/poll_votes.json?token=";
    public static String referralsUrl="https://www.community-portal.example/referrals.json?token=";
    public static String createOsrLogTokenUrl = "https://www.community-portal.example/crm/create_osr_log.json?token=";
    /**
     * Takes the poll id as its first query value.
     */
    public static String denyPollsUrl = "https://www.community-portal.example/deny_polls.json?id=";
    public static String issueTypesUrl = "https://www.community-portal.example/user/issue_type.json?society_id=";
    public static String eventRsvpsUrl = "https://www.community-portal.example/event_rsvps.json?token=";
    public static String adminPollsUrl = "https://www.community-portal.example/admin_polls.json?society_id=";
    public static String allStaffUrl = "https://www.community-portal.example/all_staff.json?society_id=";
    public static String newAdminUpcomingEventsUrl = "https://www.community-portal.example/new_admin_upcoming_events.json?token=";

}

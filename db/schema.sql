-- Tables and columns that the Force Edit Patron Id frame reads and writes.
create table patron (
	library_id varchar(20),
	patron_id varchar(20),
	patron_category_id varchar(20),
	isonline varchar(100),
	owns varchar(100),
	created_on date,
	other_library_patron_id varchar(20),
	library_patron_id varchar(20),
	patron_type varchar(100),
	dept_id varchar(20),
	fname varchar(100),
	mname varchar(100),
	lname varchar(100),
	address1 varchar(100),
	address2 varchar(100),
	city varchar(100),
	state varchar(100),
	country varchar(100),
	pin varchar(100),
	phone1 varchar(100),
	phone2 varchar(100),
	fax varchar(100),
	email varchar(100),
	paddress1 varchar(100),
	paddress2 varchar(100),
	pcity varchar(100),
	pstate varchar(100),
	pcountry varchar(100),
	ppin varchar(100),
	pphone1 varchar(100),
	pphone2 varchar(100),
	pfax varchar(100),
	pemail varchar(100),
	membership_start_date date,
	membership_expiry_date date,
	delinquency_reason varchar(100),
	comm_email varchar(100),
	comm_instant_msg varchar(100),
	comm_print varchar(100),
	entry_date date,
	user_password varchar(100),
	course_id varchar(20),
	status varchar(100),
	send_to_address varchar(100),
	custom varchar(100),
	privilege varchar(100),
	primary key (library_id, patron_id)
);

create table acc_budget_approval (library_id varchar(20), patron_id varchar(20));
create table acc_budget_head (entry_id varchar(20), library_id varchar(20));
create table acc_budget_source (entry_id varchar(20), entry_library_id varchar(20), library_id varchar(20));
create table acc_credit_note (entry_id varchar(20), library_id varchar(20));
create table acc_credit_note_transaction (entry_id varchar(20), library_id varchar(20));
create table acc_depositary_account (entry_id varchar(20), library_id varchar(20));
create table acc_depositary_account_transaction (entry_id varchar(20), library_id varchar(20));
create table acc_fiscal_year (entry_id varchar(20), library_id varchar(20));
create table acc_foriegn_exchange (entry_id varchar(20), library_id varchar(20));
create table acc_library_budget (entry_id varchar(20), library_id varchar(20));
create table acq_claim (entry_id varchar(20), library_id varchar(20));
create table acq_on_approval_authorities (approval_id varchar(20), library_id varchar(20), member_id varchar(20), member_library_id varchar(20));
create table acq_order (entry_id varchar(20), library_id varchar(20));
create table acq_request_am (approval_id varchar(20), library_id varchar(20));
create table acq_request_patron (library_id varchar(20), patron_id varchar(20));
create table acq_requests_in_quotation (entry_id varchar(20), request_library_id varchar(20));
create table adm_co_approval_commitee (entry_id varchar(20), library_id varchar(20), member_id varchar(20), member_library_id varchar(20));
create table adm_co_holiday (entry_id varchar(20), entry_library_id varchar(20));
create table adm_co_publisher (entry_id varchar(20), entry_library_id varchar(20));
create table adm_co_vendor (entry_id varchar(20), library_id varchar(20));
create table adm_form_letter (entry_id varchar(20), entry_library_id varchar(20));
create table auto_number_generation (entry_id varchar(20), entry_library_id varchar(20));
create table cat_feedback (approve_id varchar(20), library_id varchar(20), patron_id varchar(20));
create table cat_serial (entry_id varchar(20), entry_library_id varchar(20));
create table cat_serial_holdings (entry_id varchar(20), entry_library_id varchar(20));
create table cat_volume (entry_id varchar(20), entry_library_id varchar(20));
create table catalogue_sublocation (acquisitions_head varchar(20), library_id varchar(20));
create table cir_co_bind_price (entry_id varchar(20), library_id varchar(20));
create table cir_co_bind_types (entry_id varchar(20), library_id varchar(20));
create table cir_co_binder (enrty_id varchar(20), library_id varchar(20));
create table cir_co_fines (entry_id varchar(20), library_id varchar(20));
create table cir_privilage_matrix (entry_id varchar(20), library_id varchar(20));
create table cir_reservation (library_id varchar(20), patron_id varchar(20));
create table cir_subject_interest_corporate (patron_id varchar(20), patron_library_id varchar(20));
create table cir_subject_interest_geo_name (patron_id varchar(20), patron_library_id varchar(20));
create table cir_subject_interest_meeting_name (patron_id varchar(20), patron_library_id varchar(20));
create table cir_subject_interest_peronal_name (patron_id varchar(20), patron_library_id varchar(20));
create table cir_subject_interest_topic_name (patron_id varchar(20), patron_library_id varchar(20));
create table cir_transaction (checkin_id varchar(20), checkout_id varchar(20), library_id varchar(20), patron_id varchar(20), patron_library_id varchar(20), recall_id varchar(20));
create table cir_transaction_fine (entry_id varchar(20), library_id varchar(20));
create table cir_transaction_renewal (entry_id varchar(20), entry_library_id varchar(20));
create table cir_weedout (approval_id varchar(20), approval_library_id varchar(20), entry_id varchar(20), library_id varchar(20));
create table cir_weedout_material (approving_authority_id varchar(20), approving_authority_lib_id varchar(20), entry_id varchar(20), entry_library_id varchar(20));
create table corporate_name_af (approvers_library_id varchar(20), approvers_patron_id varchar(20));
create table curriculum_area (library_id varchar(20), owner varchar(20));
create table da_document_category (entry_id varchar(20), library_id varchar(20));
create table da_quick_user_permissions (entry_id varchar(20), library_id varchar(20));
create table da_user_groups (entry_id varchar(20), library_id varchar(20));
create table deleted_cataloguerecords (entry_id varchar(20), entry_library_id varchar(20));
create table department (library_id varchar(20), owner varchar(20));
create table dept (entry_id varchar(20), hod_id varchar(20), library_id varchar(20));
create table discussion (src_library_id varchar(20), src_patron_id varchar(20), to_library_id varchar(20), to_patron_id varchar(20));
create table discussion_thread (library_id varchar(20), patron_id varchar(20));
create table document (entry_id varchar(20), entry_library_id varchar(20));
create table enum_chrono_holdings (entry_id varchar(20), entry_library_id varchar(20));
create table favourites (patron_id varchar(20), patron_library_id varchar(20));
create table form_letter_format (entry_id varchar(20), library_id varchar(20));
create table general_setup_pmt (entry_id varchar(20), finance_dept_patron_id varchar(20), library_id varchar(20));
create table inter_library_loan (approved_id varchar(20), checked_in_by varchar(20), checked_out_by varchar(20), dispatched_by varchar(20), ill_print_by varchar(20), item_received_by varchar(20), library_id varchar(20), patron_id varchar(20), request_entry_id varchar(20));
create table library_creation (ownerlibraryid varchar(20), ownerpatronid varchar(20));
create table library_debit_voucher (entry_id varchar(20), library_id varchar(20), patron_id varchar(20));
create table library_debit_voucher_config (entry_id varchar(20), library_id varchar(20));
create table location (entry_id varchar(20), entry_library_id varchar(20));
create table lost_item_history (patron_id varchar(20), patron_library_id varchar(20));
create table mail_recipent (entry_id varchar(20), library_id varchar(20));
create table mail_sender (entry_id varchar(20), library_id varchar(20));
create table meeting_name_af (approvers_library_id varchar(20), approvers_patron_id varchar(20));
create table newsletter (entry_id varchar(20), library_id varchar(20));
create table opac_session (library_id varchar(20), patron_id varchar(20));
create table patron_sdi (library_id varchar(20), patron_id varchar(20));
create table personal_name_af (approvers_library_id varchar(20), approvers_patron_id varchar(20));
create table ref_material_transaction (entry_id varchar(20), entry_library_id varchar(20), patron_id varchar(20), patron_library_id varchar(20));
create table relator (library_id varchar(20), owner varchar(20));
create table request_checkout (libary_id varchar(20), patron_id varchar(20));
create table reviews (patron_id varchar(20), patron_library_id varchar(20));
create table saved_queries (patron_id varchar(20), patron_library_id varchar(20));
create table serials_routing_list (entry_id varchar(20), library_id varchar(20));
create table series_name_af (approvers_library_id varchar(20), approvers_patron_id varchar(20));
create table sm_binder_order (entry_id varchar(20), library_id varchar(20));
create table sm_claim_index_title (entry_id varchar(20), library_id varchar(20));
create table sm_claim_issue (entry_id varchar(20), library_id varchar(20));
create table sm_co_bind_price (entry_id varchar(20), library_id varchar(20));
create table sm_index_title (entry_id varchar(20), library_id varchar(20));
create table sm_prediction (entry_id varchar(20), library_id varchar(20));
create table sm_registration (entry_id varchar(20), library_id varchar(20));
create table sm_satellite_index_title (entry_id varchar(20), index_title_library_id varchar(20));
create table sm_satellite_registration (entry_id varchar(20), subscription_library_id varchar(20));
create table sm_subscription (entry_id varchar(20), library_id varchar(20));
create table sm_subscription_budget (entry_id varchar(20), entry_library_id varchar(20));
create table sm_subscription_family (entry_id varchar(20), subscription_library_id varchar(20));
create table sm_subscription_invoice (entry_id varchar(20), subscription_library_id varchar(20));
create table sm_vendor_order (entry_id varchar(20), library_id varchar(20));
create table subcorporatename_af (approvers_library_id varchar(20), approvers_patron_id varchar(20));
create table subgeoname_af (approvers_library_id varchar(20), approvers_patron_id varchar(20));
create table submeetingname_af (approvers_library_id varchar(20), approvers_patron_id varchar(20));
create table subpersonalname_af (approvers_library_id varchar(20), approvers_patron_id varchar(20));
create table subtopic_af (approvers_library_id varchar(20), approvers_patron_id varchar(20));
create table subuniformtitle_af (approvers_library_id varchar(20), approvers_patron_id varchar(20));
create table taget_audience (library_id varchar(20), patron_id varchar(20));
create table tags (patron_id varchar(20), patron_library_id varchar(20));
create table uniform_title_af (approvers_library_id varchar(20), approvers_patron_id varchar(20));
create table user_catalogue_record (approve_id varchar(20), library_id varchar(20), patron_id varchar(20));
create table user_profile (library_id varchar(20), patron_id varchar(20));
create table visitor_log (entry_id varchar(20), library_id varchar(20), patron_id varchar(20));

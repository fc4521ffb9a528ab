CREATE TABLE compte_local (
	IDcompte_local INTEGER PRIMARY KEY AUTOINCREMENT,
	nom_user TEXT,
	email_user TEXT,
	num_tel_user TEXT,
	ville_user TEXT,
	imei_user TEXT,
	qrcode_user TEXT,
	nouv_compte INTEGER,
	monID TEXT
);
CREATE TABLE meeting (
	IDmeeting INTEGER PRIMARY KEY AUTOINCREMENT,
	date_heure_meeting TEXT,
	device_meeted INTEGER,
	latitude_meeting REAL,
	longitude_meeting REAL,
	qrcode_meeted TEXT,
	name_user_meeted TEXT
);

/*
 * Holds the fixed strings and id/label tables used when contact data rows are written as vCard
 * properties. Plain LABEL constants give key names, and the organization filler uses them as vCard
 * parameter names. Each Type or Protocol nested class pairs numeric string ids with upper-case
 * labels in ContactVCardLabelMap objects and gathers them into a private static list in a static
 * block. It then offers getValue (id to label) and getKey (label to id) by a linear,
 * case-insensitive search. The phone and organization fillers pass a row's type column to getValue
 * and attach the resulting label as a TYPE parameter. All members are static, and every table is
 * built once, when its class is initialized.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import java.util.List;

/**
 * Serves only as a namespace: each nested class groups the keys for one kind of contact data, and
 * no member needs an instance.
 */
public final class ContactVCardLabelMapping {

    /**
     * Holds name keys only, with no lookup table; each LABEL equals the name of its nested class.
     */
    public final static class StructuredName {

        public final static class DISPLAY_NAME {
            public final static String LABEL = "DISPLAY_NAME";
        }

        public final static class GIVEN_NAME {
            public final static String LABEL = "GIVEN_NAME";
        }

        public final static class FAMILY_NAME {
            public final static String LABEL = "FAMILY_NAME";
        }

        public final static class PREFIX {
            public final static String LABEL = "PREFIX";
        }

        public final static class MIDDLE_NAME {
            public final static String LABEL = "MIDDLE_NAME";
        }

        public final static class SUFFIX {
            public final static String LABEL = "SUFFIX";
        }

        public final static class PHONETIC_GIVEN_NAME {
            public final static String LABEL = "PHONETIC_GIVEN_NAME";
        }

        public final static class PHONETIC_MIDDLE_NAME {
            public final static String LABEL = "PHONETIC_MIDDLE_NAME";
        }

        public final static class PHONETIC_FAMILY_NAME {
            public final static String LABEL = "PHONETIC_FAMILY_NAME";
        }

    }

    /**
     * Holds only the Type table, which the phone filler reads through getValue.
     */
    public final static class Phone {

        /**
         * Ids "1" to "20" follow Android's ContactsContract phone type codes. The phone filler
         * passes a row's data2 column to getValue, so for example "17" becomes "WORK_MOBILE".
         * Every id and every label occurs once, so each lookup has at most one match.
         */
        public final static class Type {
            /**
             * Name under which the phone filler sets the mapped label as a parameter on the
             * Telephone property.
             */
            public final static String LABEL = "TYPE";

            /**
             * Applying String.valueOf twice still yields "1": the outer call receives a String and
             * returns its toString, which is the same text.
             */
            public final static ContactVCardLabelMap TYPE_HOME = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(1)), "HOME");
            public final static ContactVCardLabelMap TYPE_MOBILE = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(2)), "MOBILE");
            public final static ContactVCardLabelMap TYPE_WORK = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(3)), "WORK");
            public final static ContactVCardLabelMap TYPE_FAX_WORK = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(4)), "FAX_WORK");
            public final static ContactVCardLabelMap TYPE_FAX_HOME = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(5)), "FAX_HOME");
            public final static ContactVCardLabelMap TYPE_PAGER = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(6)), "PAGER");
            public final static ContactVCardLabelMap TYPE_OTHER = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(7)), "OTHER");
            public final static ContactVCardLabelMap TYPE_CALLBACK = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(8)), "CALLBACK");
            public final static ContactVCardLabelMap TYPE_CAR = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(9)), "CAR");
            public final static ContactVCardLabelMap TYPE_COMPANY_MAIN = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(10)), "COMPANY_MAIN");
            public final static ContactVCardLabelMap TYPE_ISDN = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(11)), "ISDN");
            public final static ContactVCardLabelMap TYPE_MAIN = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(12)), "MAIN");
            public final static ContactVCardLabelMap TYPE_OTHER_FAX = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(13)), "OTHER_FAX");
            public final static ContactVCardLabelMap TYPE_RADIO = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(14)), "RADIO");
            public final static ContactVCardLabelMap TYPE_TELEX = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(15)), "TELEX");
            public final static ContactVCardLabelMap TYPE_TTY_TDD = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(16)), "TTY_TDD");
            public final static ContactVCardLabelMap TYPE_WORK_MOBILE = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(17)), "WORK_MOBILE");
            public final static ContactVCardLabelMap TYPE_WORK_PAGER = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(18)), "WORK_PAGER");
            public final static ContactVCardLabelMap TYPE_ASSISTANT = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(19)), "ASSISTANT");
            public final static ContactVCardLabelMap TYPE_MMS = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(20)), "MMS");

            /**
             * Returns the stored list itself, not a copy. Any change made through it, where the
             * list type allows changes, alters what getKey and getValue find, because both iterate
             * this same list.
             */
            public static final List<ContactVCardLabelMap> getEnums() {
                return enums;

            }

            /**
             * Filled once by the static block below. Static initializers run in textual order, so
             * the TYPE_ constants above are already set when the block adds them. Moving the block
             * above them would add nulls and make getKey and getValue throw NullPointerException.
             */
            private static List<ContactVCardLabelMap> enums;
            static {
                List<ContactVCardLabelMap> values = new ContactUrlList();
                values.add(TYPE_HOME);
                values.add(TYPE_MOBILE);
                values.add(TYPE_WORK);
                values.add(TYPE_FAX_WORK);
                values.add(TYPE_FAX_HOME);
                values.add(TYPE_PAGER);
                values.add(TYPE_OTHER);
                values.add(TYPE_CALLBACK);
                values.add(TYPE_CAR);
                values.add(TYPE_COMPANY_MAIN);
                values.add(TYPE_ISDN);
                values.add(TYPE_MAIN);
                values.add(TYPE_OTHER_FAX);
                values.add(TYPE_RADIO);
                values.add(TYPE_TELEX);
                values.add(TYPE_TTY_TDD);
                values.add(TYPE_WORK_MOBILE);
                values.add(TYPE_WORK_PAGER);
                values.add(TYPE_ASSISTANT);
                values.add(TYPE_MMS);
                // The field is assigned only after every add, so any code reading it afterwards
                // gets the complete table.
                enums = values;
            }

            /**
             * Reverse lookup from label to id: scans the list in iteration order and returns the
             * id of the first item whose label matches, ignoring case, so "mobile" and "MOBILE"
             * both give "2". A null or unknown label matches nothing and yields the empty string
             * rather than null, so callers can test the result with isEmpty.
             */
            public static final String getKey(String value) {
                for (ContactVCardLabelMap item : getEnums()) {
                    if (item.getLabel().equalsIgnoreCase(value)) {
                        return item.getId();
                    }
                }

                return "";
            }

            /**
             * Forward lookup from id to label, for example "3" gives "WORK". Ids are compared as
             * text, so "03" or " 3" find nothing and return the empty string, and so does a null
             * key.
             */
            public static final String getValue(String key) {
                for (ContactVCardLabelMap item : getEnums()) {
                    if (item.getId().equalsIgnoreCase(key)) {
                        return item.getLabel();
                    }
                }

                return "";
            }
        }
    }

    public final static class Email {

        /**
         * Ids are 1 HOME, 2 WORK, 3 OTHER, 4 MOBILE. The list below is filled in a different
         * order, with MOBILE second. That does not change any lookup result, because each id and
         * each label appears once.
         */
        public final static class Type {
            public final static String LABEL = "TYPE";

            public final static ContactVCardLabelMap TYPE_HOME = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(1)), "HOME");
            public final static ContactVCardLabelMap TYPE_WORK = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(2)), "WORK");
            public final static ContactVCardLabelMap TYPE_OTHER = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(3)), "OTHER");
            public final static ContactVCardLabelMap TYPE_MOBILE = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(4)), "MOBILE");

            /**
             * Private and without a getEnums accessor, so only getKey and getValue in this class
             * read it.
             */
            private static List<ContactVCardLabelMap> enums;
            static {
                List<ContactVCardLabelMap> values = new ContactCardList();
                values.add(TYPE_HOME);
                values.add(TYPE_MOBILE);
                values.add(TYPE_WORK);
                values.add(TYPE_OTHER);
                enums = values;
            }

            /**
             * Reads the field directly. It is already filled at that point, because calling a
             * static method first triggers class initialization, which runs the static block.
             */
            public static final String getKey(String value) {
                for (ContactVCardLabelMap item : enums) {
                    if (item.getLabel().equalsIgnoreCase(value)) {
                        return item.getId();
                    }
                }
                return "";
            }

            public static final String getValue(String key) {
                for (ContactVCardLabelMap item : enums) {
                    if (item.getId().equalsIgnoreCase(key)) {
                        return item.getLabel();
                    }
                }
                return "";
            }

        }
    }

    /**
     * Besides its Type table, holds key names for the parts of a postal address.
     */
    public final static class StructuredPostal {
        /**
         * Uses the same lookup scheme as Phone.Type, with ids built by a single String.valueOf:
         * "1" HOME, "2" WORK, "3" OTHER.
         */
        public final static class Type {
            public final static String LABEL = "TYPE";

            public final static ContactVCardLabelMap TYPE_HOME = new ContactVCardLabelMap(
                    String.valueOf(1), "HOME");
            public final static ContactVCardLabelMap TYPE_WORK = new ContactVCardLabelMap(
                    String.valueOf(2), "WORK");
            public final static ContactVCardLabelMap TYPE_OTHER = new ContactVCardLabelMap(
                    String.valueOf(3), "OTHER");

            private static List<ContactVCardLabelMap> enums;
            static {
                List<ContactVCardLabelMap> values = new ContactOrgList();
                values.add(TYPE_HOME);
                values.add(TYPE_WORK);
                values.add(TYPE_OTHER);
                enums = values;
            }

            public static final String getKey(String value) {
                for (ContactVCardLabelMap item : enums) {
                    if (item.getLabel().equalsIgnoreCase(value)) {
                        return item.getId();
                    }
                }

                return "";
            }

            public static final String getValue(String key) {
                for (ContactVCardLabelMap item : enums) {
                    if (item.getId().equalsIgnoreCase(key)) {
                        return item.getLabel();
                    }
                }
                return "";
            }

        }

        /**
         * Address-part keys follow; each LABEL equals its class name.
         */
        public final static class STREET {
            public final static String LABEL = "STREET";
        }

        public final static class POBOX {
            public final static String LABEL = "POBOX";
        }

        public final static class NEIGHBORHOOD {
            public final static String LABEL = "NEIGHBORHOOD";
        }

        public final static class CITY {
            public final static String LABEL = "CITY";
        }

        public final static class REGION {
            public final static String LABEL = "REGION";
        }

        public final static class POSTCODE {
            public final static String LABEL = "POSTCODE";
        }

        public final static class COUNTRY {
            public final static String LABEL = "COUNTRY";
        }
    }

    /**
     * The organization filler uses these LABELs as parameter names on an ezvcard Organization
     * property, adding one parameter per non-empty column.
     */
    public final static class Organization {

        /**
         * Has only two entries, "1" WORK and "2" OTHER. The filler feeds it the row's
         * Organization.TYPE value, so any other code yields the empty string and no TYPE parameter
         * is added.
         */
        public final static class Type {
            public final static String LABEL = "TYPE";

            public final static ContactVCardLabelMap TYPE_WORK = new ContactVCardLabelMap(
                    String.valueOf(1), "WORK");
            public final static ContactVCardLabelMap TYPE_OTHER = new ContactVCardLabelMap(
                    String.valueOf(2), "OTHER");

            private static List<ContactVCardLabelMap> enums;
            static {
                List<ContactVCardLabelMap> values = new ContactAddressList();
                values.add(TYPE_WORK);
                values.add(TYPE_OTHER);
                enums = values;
            }

            public static final String getKey(String value) {
                for (ContactVCardLabelMap item : enums) {
                    if (item.getLabel().equalsIgnoreCase(value)) {
                        return item.getId();
                    }
                }
                return "";
            }

            public static final String getValue(String key) {
                for (ContactVCardLabelMap item : enums) {
                    if (item.getId().equalsIgnoreCase(key)) {
                        return item.getLabel();
                    }
                }
                return "";
            }

        }

        /**
         * Parameter name for the company text, which the filler adds before any other parameter.
         */
        public final static class Company {
            public final static String LABEL = "COMPANY";
        }

        public final static class TITLE {
            public final static String LABEL = "TITLE";
        }

        public final static class DEPARTMENT {
            public final static String LABEL = "DEPARTMENT";
        }

        public final static class JOB_DESCRIPTION {
            public final static String LABEL = "JOB_DESCRIPTION";
        }

        public final static class SYMBOL {
            public final static String LABEL = "SYMBOL";
        }

        public final static class PHONETIC_NAME {
            public final static String LABEL = "PHONETIC_NAME";
        }

        public final static class OFFICE_LOCATION {
            public final static String LABEL = "OFFICE_LOCATION";
        }

        public final static class PHONETIC_NAME_STYLE {
            public final static String LABEL = "PHONETIC_NAME_STYLE";
        }
    }

    /**
     * LABEL uses the X- prefix that vCard reserves for extended names. Type and Protocol are
     * separate tables: one for the category of the address, the other for the messaging service.
     */
    public final static class IM {
        public final static String LABEL = "X-IM";

        /**
         * Ids are 1 HOME, 2 WORK, 3 OTHER, with the same getKey/getValue behaviour as Phone.Type;
         * getValue("2") gives "WORK".
         */
        public final static class Type {
            public final static String LABEL = "TYPE";

            public final static ContactVCardLabelMap TYPE_HOME = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(1)), "HOME");
            public final static ContactVCardLabelMap TYPE_WORK = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(2)), "WORK");
            public final static ContactVCardLabelMap TYPE_OTHER = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(3)), "OTHER");

            private static List<ContactVCardLabelMap> enums;
            static {
                List<ContactVCardLabelMap> values = new ContactNameList();
                values.add(TYPE_HOME);
                values.add(TYPE_WORK);
                values.add(TYPE_OTHER);
                enums = values;
            }

            public static final String getKey(String value) {
                for (ContactVCardLabelMap item : enums) {
                    if (item.getLabel().equalsIgnoreCase(value)) {
                        return item.getId();
                    }
                }

                return "";
            }

            public static final String getValue(String key) {
                for (ContactVCardLabelMap item : enums) {
                    if (item.getId().equalsIgnoreCase(key)) {
                        return item.getLabel();
                    }
                }

                return "";
            }
        }

        /**
         * Ids start at 0 rather than 1, so "0" is a valid key here (AIM) while it matches nothing
         * in IM.Type. Callers must pick the table that matches the column they read.
         */
        public final static class Protocol {

            public final static String LABEL = "PROTOCOL";

            public final static ContactVCardLabelMap PROTOCOL_AIM = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(0)), "AIM");
            public final static ContactVCardLabelMap PROTOCOL_MSN = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(1)), "MSN");
            public final static ContactVCardLabelMap PROTOCOL_YAHOO = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(2)), "YAHOO");
            public final static ContactVCardLabelMap PROTOCOL_SKYPE = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(3)), "SKYPE");
            public final static ContactVCardLabelMap PROTOCOL_QQ = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(4)), "QQ");
            public final static ContactVCardLabelMap PROTOCOL_GOOGLE_TALK = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(5)), "GOOGLE_TALK");
            public final static ContactVCardLabelMap PROTOCOL_ICQ = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(6)), "ICQ");
            public final static ContactVCardLabelMap PROTOCOL_JABBER = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(7)), "JABBER");
            public final static ContactVCardLabelMap PROTOCOL_NETMEETING = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(8)), "NETMEETING");
            /**
             * Filled by the static block below after all nine constants exist, in the order AIM to
             * NETMEETING.
             */
            private static List<ContactVCardLabelMap> enums;

            static {
                List<ContactVCardLabelMap> values = new ContactPhotoList();
                values.add(PROTOCOL_AIM);
                values.add(PROTOCOL_MSN);
                values.add(PROTOCOL_YAHOO);
                values.add(PROTOCOL_SKYPE);
                values.add(PROTOCOL_QQ);
                values.add(PROTOCOL_GOOGLE_TALK);
                values.add(PROTOCOL_ICQ);
                values.add(PROTOCOL_JABBER);
                values.add(PROTOCOL_NETMEETING);
                enums = values;
            }

            /**
             * Case-insensitive, so getKey("skype") returns "3" and getKey("Skype ") returns the
             * empty string, because the spaces are not trimmed.
             */
            public static final String getKey(String value) {
                for (ContactVCardLabelMap item : enums) {
                    if (item.getLabel().equalsIgnoreCase(value)) {
                        return item.getId();
                    }
                }
                return "";
            }

            public static final String getValue(String key) {
                for (ContactVCardLabelMap item : enums) {
                    if (item.getId().equalsIgnoreCase(key)) {
                        return item.getLabel();
                    }
                }
                return "";
            }

        }

        public final static class Data {
            public final static String LABEL = "DATA";
        }

    }

    public final static class Website {

        /**
         * Seven entries, ids 1 to 7. Here HOME and WORK are ids "4" and "5", while in Email.Type
         * they are "1" and "2". The same label therefore maps to different ids in different
         * tables, and callers must use the table for the data kind at hand.
         */
        public final static class Type {
            public final static String LABEL = "TYPE";

            public final static ContactVCardLabelMap TYPE_HOMEPAGE = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(1)), "HOMEPAGE");
            public final static ContactVCardLabelMap TYPE_BLOG = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(2)), "BLOG");
            public final static ContactVCardLabelMap TYPE_PROFILE = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(3)), "PROFILE");
            public final static ContactVCardLabelMap TYPE_HOME = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(4)), "HOME");
            public final static ContactVCardLabelMap TYPE_WORK = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(5)), "WORK");
            public final static ContactVCardLabelMap TYPE_FTP = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(6)), "FTP");
            public final static ContactVCardLabelMap TYPE_OTHER = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(7)), "OTHER");

            private static List<ContactVCardLabelMap> enums;
            static {
                List<ContactVCardLabelMap> values = new ContactRawList();
                values.add(TYPE_HOMEPAGE);
                values.add(TYPE_BLOG);
                values.add(TYPE_PROFILE);
                values.add(TYPE_HOME);
                values.add(TYPE_WORK);
                values.add(TYPE_FTP);
                values.add(TYPE_OTHER);
                enums = values;
            }

            /**
             * Returns the first matching id, for example "blog" gives "2"; no match gives the
             * empty string.
             */
            public static final String getKey(String value) {
                for (ContactVCardLabelMap item : enums) {
                    if (item.getLabel().equalsIgnoreCase(value)) {
                        return item.getId();
                    }
                }

                return "";
            }

            public static final String getValue(String key) {
                for (ContactVCardLabelMap item : enums) {
                    if (item.getId().equalsIgnoreCase(key)) {
                        return item.getLabel();
                    }
                }

                return "";
            }

        }

        public final static class Url {
            public final static String LABEL = "URL";
        }
    }

    /**
     * Like IM, carries an X- property name plus its own Type table.
     */
    public final static class Event {
        public final static String LABEL = "X-EVENT";

        /**
         * Ids are 1 ANNIVERSARY, 2 OTHER, 3 BIRTHDAY, so getKey("birthday") returns "3". Like
         * Phone.Type, it exposes getEnums, and its own lookups go through that accessor.
         */
        public final static class Type {
            public final static String LABEL = "TYPE";

            public final static ContactVCardLabelMap TYPE_ANNIVERSARY = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(1)), "ANNIVERSARY"); // 周年
            public final static ContactVCardLabelMap TYPE_OTHER = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(2)), "OTHER"); // 其他
            public final static ContactVCardLabelMap TYPE_BIRTHDAY = new ContactVCardLabelMap(
                    String.valueOf(String.valueOf(3)), "BIRTHDAY"); // 生日

            /**
             * Returns the same list instance that getKey and getValue iterate, not a copy.
             */
            public static final List<ContactVCardLabelMap> getEnums() {
                return enums;

            }

            private static List<ContactVCardLabelMap> enums;
            static {
                List<ContactVCardLabelMap> values = new ContactNoteList();
                values.add(TYPE_ANNIVERSARY);
                values.add(TYPE_OTHER);
                values.add(TYPE_BIRTHDAY);
                enums = values;
            }

            public static final String getKey(String value) {
                for (ContactVCardLabelMap item : getEnums()) {
                    if (item.getLabel().equalsIgnoreCase(value)) {
                        return item.getId();
                    }
                }

                return "";
            }

            public static final String getValue(String key) {
                for (ContactVCardLabelMap item : getEnums()) {
                    if (item.getId().equalsIgnoreCase(key)) {
                        return item.getLabel();
                    }
                }

                return "";
            }
        }
    }

    public final static class Group {
        public final static String LABEL = "X-GROUP";

        /**
         * Ids are the literal strings "1" for VIP and "0" for NORMAL, so this table encodes a
         * yes/no flag rather than a category.
         */
        public final static class Type {
            public final static String LABEL = "TYPE";

            public final static ContactVCardLabelMap TYPE_VIP = new ContactVCardLabelMap("1", "VIP"); // 联系人是否设为VIP
            public final static ContactVCardLabelMap TYPE_NORMAL = new ContactVCardLabelMap("0",
                    "NORMAL"); // 联系人是否设为非VIP

            /**
             * getValue("1") gives "VIP" and getValue("0") gives "NORMAL". Any other key, including
             * null, gives the empty string rather than NORMAL, so callers that need a default must
             * supply it.
             */
            public static final String getValue(String key) {
                for (ContactVCardLabelMap item : enums) {
                    if (item.getId().equalsIgnoreCase(key)) {
                        return item.getLabel();
                    }
                }
                return "";
            }

            /**
             * Spelled with a lower-case k, unlike getKey in the other tables, and callers must use
             * that spelling; getkey("normal") returns "0".
             */
            public static final String getkey(String value) {
                for (ContactVCardLabelMap item : enums) {
                    if (item.getLabel().equalsIgnoreCase(value)) {
                        return item.getId();
                    }
                }
                return "";
            }

            /**
             * Declared after the methods that read it. That is legal because those methods can
             * only run after class initialization, when the static block below has filled the
             * list.
             */
            private static List<ContactVCardLabelMap> enums;

            static {
                List<ContactVCardLabelMap> values = new ContactPhoneList();
                values.add(TYPE_VIP);
                values.add(TYPE_NORMAL);
                enums = values;
            }

        }
    }

    /**
     * Holds names only, X-ACCOUNT and a TYPE key, with no id table or lookup methods.
     */
    public final static class Account {
        public final static String LABEL = "X-ACCOUNT";

        public final static class Type {
            public final static String LABEL = "TYPE";
        }
    }
}

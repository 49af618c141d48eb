/*
 * Maps each of 99 property names to a distinct int id. The ids run from 0 to 98 with no gaps and
 * are assigned in ASCII order of the names, which is why _all, with its leading underscore, takes
 * the lowest value.
 */
package com.gartara.wallet_interest;

/**
 * Every field is a static final int set from a literal, so Java inlines the value into any class
 * compiled against it. Inserting a name between bill and billAmount would move billAmount from 7
 * to 8 and shift every later id by one, but callers compiled earlier would keep using the old
 * numbers until they are rebuilt.
 */
public class BR {
  /**
   * Sorts first because '_' (95) precedes 'a' (97) in ASCII, so it gets 0 and account begins the
   * lettered names at 1.
   */
  public static final int _all = 0;

  public static final int account = 1;

  public static final int address = 2;

  public static final int amount = 3;

  public static final int backgroundColor = 4;

  public static final int balance = 5;

  public static final int bill = 6;

  public static final int billAmount = 7;

  public static final int billFee = 8;

  public static final int bundle = 9;

  public static final int canContinue = 10;

  public static final int cashbackAmount = 11;

  public static final int cashbackPercentage = 12;

  public static final int cashbackValue = 13;

  public static final int category = 14;

  public static final int centerTitle = 15;

  public static final int changeStatusEnabled = 16;

  public static final int chatScreenState = 17;

  public static final int close = 18;

  public static final int completedTrips = 19;

  public static final int contactName = 20;

  public static final int countryCodeEnabled = 21;

  public static final int countryCodeName = 22;

  public static final int countryCodeValue = 23;

  public static final int currency = 24;

  public static final int customerRefBalance = 25;

  public static final int dataHolder = 26;

  public static final int defaultSelectedAmountIndex = 27;

  public static final int direction = 28;

  public static final int dropOffState = 29;

  public static final int earnings = 30;

  public static final int enableBackButton = 31;

  public static final int errorMessage = 32;

  public static final int fees = 33;

  public static final int hasCashback = 34;

  public static final int hasItems = 35;

  public static final int img = 36;

  public static final int instructions = 37;

  public static final int invalidEmailMessage = 38;

  public static final int invalidFirstNameMessage = 39;

  public static final int invalidLastNameMessage = 40;

  public static final int invalidLicenseMessage = 41;

  public static final int invalidPhoneMessage = 42;

  public static final int invoice = 43;

  public static final int isActiveVar = 44;

  public static final int isAirtimeBuyLoading = 45;

  public static final int isBalanceVisible = 46;

  public static final int isBlockedBalanceVisible = 47;

  public static final int isCar = 48;

  public static final int isError = 49;

  public static final int isLoading = 50;

  public static final int isPickUp = 51;

  public static final int isUpdatingValue = 52;

  /**
   * isValid is a prefix of the six names that follow, so alphabetical order gives it 53, before
   * isValidEmail through isValidPhone at 54 to 59.
   */
  public static final int isValid = 53;

  public static final int isValidEmail = 54;

  public static final int isValidFirstName = 55;

  public static final int isValidLastName = 56;

  public static final int isValidLicense = 57;

  public static final int isValidNumber = 58;

  public static final int isValidPhone = 59;

  public static final int labelColor = 60;

  public static final int labelText = 61;

  public static final int loading = 62;

  public static final int locationDialog = 63;

  public static final int logo = 64;

  public static final int message = 65;

  public static final int messageClickListener = 66;

  public static final int messaging = 67;

  public static final int name = 68;

  public static final int oldName = 69;

  public static final int order = 70;

  public static final int ownershipType = 71;

  public static final int packageDetails = 72;

  public static final int packageOrder = 73;

  public static final int permissionDialog = 74;

  public static final int phoneEnabled = 75;

  public static final int phoneNumber = 76;

  public static final int phoneValue = 77;

  public static final int provider = 78;

  public static final int reason = 79;

  public static final int recipient = 80;

  public static final int resultData = 81;

  public static final int rideOnGoingState = 82;

  public static final int selectedProvider = 83;

  public static final int showShadow = 84;

  public static final int showTvCheckTransaction = 85;

  public static final int source = 86;

  public static final int state = 87;

  public static final int status = 88;

  public static final int success = 89;

  public static final int tileText = 90;

  public static final int title = 91;

  public static final int toolbarTitle = 92;

  public static final int totalPayment = 93;

  public static final int transaction = 94;

  public static final int type = 95;

  public static final int url = 96;

  public static final int vehicle = 97;

  /**
   * The last and highest id, 98. A new name that sorts after wallet would take 99 and leave every
   * existing id unchanged.
   */
  public static final int wallet = 98;
}

/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose implementation Retrofit
 * generates at runtime from the annotations on each method. A method only builds a Call. Nothing
 * goes on the wire until the caller executes or enqueues it, and each Call runs once, so a retry
 * needs clone(). Most write endpoints send form-encoded fields, most reads put identifiers and
 * tokens in path segments, and two methods post a serialized list body. Several methods target the
 * same path with different field sets, so the fields that reach the server depend on which method
 * the caller picks, not on the URL.
 */
package app.api.net;

import app.model.auth.ModelConfirmCode;
import app.model.auth.ModelLogin;
import app.model.auth.ModelResendCode;
import app.model.auth.ModelVersion;
import payment.balance.BalanceResponse;
import payment.bill.PayBill;
import payment.bill.PayBillWithTransaction;
import payment.card.PayCards;
import payment.card.list.CardListResponse;
import payment.communication.CommunicationResponse;
import app.model.credit.CreditModel;
import app.model.credit.GoldenPoints;
import app.model.credit.RequestCreditResponse;
import app.model.credit.ServiceCost;
import app.model.credit.agent.AgentsCreditResponse;
import app.api.model.convert.ConvertCreditModel;
import app.api.model.agent.AgentNameModel;
import app.model.credit.daily.DailyCreditResponse;
import app.api.model.bank.BankItem;
import app.api.model.bank.BanksModel;
import app.api.model.bank.UploadReceiptModel;
import app.api.model.receipt.ReceiptRequest;
import app.api.model.receipt.ReceiptsModel;
import app.model.credit.message.MessageResponse;
import app.model.credit.privilege.PrivilegesResponse;
import app.model.credit.report.ReportsModel;
import app.model.credit.report.reprint.ReprintResponse;
import app.api.model.returned.ReturnedReportsResponse;
import app.api.model.search.SearchModel;
import app.model.credit.service.ServiceStatus;
import app.api.model.user.StatusModel;
import app.api.model.user.UserDataModel;
import app.model.data.DataResponse;
import payment.provider.ServiceProviderList;
import payment.service.DonationServiceResponse;
import app.model2.ModelEnquiry;
import app.model.generalservices.GeneralServicesList;
import app.model.invoice.InvoiceResponse;
import app.model.notes.DataListResponse;
import app.model.offers.OffersResponse;
import app.model.packages.PackagesResponse;
import app.model.products.ProductsResponse;
import app.model.servicekeys.amounts.ServiceKeyList;
import app.model.servicelist.ServiceListResponse;
import app.model.bill.BillResponse;
import app.api.model.university.UniversityListResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts with "/", so Retrofit resolves it against the root of the base URL's host and
 * drops any path part of the configured base URL. Retrofit rejects a method whose annotations
 * don't fit together, such as a form encoding with no field, when that method is first used.
 */
public interface ApiService {

    /**
     * This is a POST with no parameters, so Retrofit sends an empty request body. The registered
     * converter turns the reply into ModelVersion.
     */
    @POST("/api/AndrowidVersion/Last")
    Call<ModelVersion> getAppVersion();

    /**
     * The service id is URL-encoded into a single path segment. A null value makes Retrofit throw
     * before sending, because path parameters may not be null.
     */
    @GET("/api/InqueryMobServices/GetOnlinePaymentsServicesList/{ServiceID}")
    Call<ServiceKeyList> getOnlinePaymentServices(@Path("ServiceID") String serviceId);

    /**
     * userID and token both travel as path segments. A "/" inside either value is percent-encoded,
     * so the value stays one segment and the route doesn't shift.
     */
    @GET("/api/GetServicesProvider/{userID}/{token}")
    Call<DataListResponse> getServiceProviders(@Path("userID") String userID,
                                               @Path("token") String token);

    /**
     * Fills three path segments in the fixed order userID, token, company. This is the only method
     * here that returns BalanceResponse.
     */
    @GET("/api/InqueryMobServices/GetNewLineMobileNumbers/{userID}/{token}/{company}")
    Call<BalanceResponse> getNewLineMobileNumbers(@Path("userID") String userID,
                                                  @Path("token") String token,
                                                  @Path("company") String company);

    /**
     * Each non-null argument becomes a key=value pair under its annotation name. A null argument
     * is left out of the body, so the server sees a missing key, not an empty one. Amount is a
     * String, so the caller does any number formatting.
     */
    @FormUrlEncoded
    @POST("/api/RequestCreditBalance/AddCredit")
    Call<RequestCreditResponse> addCredit(@Field("SecretKey") String SecretKey, @Field("AgentId") String AgentId, @Field("Notes") String Notes, @Field("Amount") String Amount);

    /**
     * The five fields are written into the body in declaration order, and nulls are dropped as in
     * every form method here. The reply is read as PayBill, like most payment calls in this
     * interface.
     */
    @FormUrlEncoded
    @POST("/api/Insurances/PayYanz")
    Call<PayBill> payInsurance(@Field("DocumentId") String DocumentId, @Field("SecretKey") String SecretKey, @Field("ServiceId") String ServiceId, @Field("CenterId") String CenterId, @Field("InsuranceAreaCode") String InsuranceAreaCode);

    /**
     * Keys come from the annotations, not the Java names: parameter Username goes out as
     * "UserName" and id1 as "ID1". Renaming a parameter changes nothing on the wire, but editing
     * an annotation string changes what the server receives.
     */
    @FormUrlEncoded
    @POST("/api/servicesapi/newLogin")
    Call<ModelLogin> login(@Field("Id") String Id, @Field("UserName") String Username, @Field("UserPassword") String Password, @Field("OldSmsCode") String OldSmsCode, @Field("FireBaseToken") String FireBaseToken, @Field("ID1") String id1);

    /**
     * VersionNum fills the "{VersionNum}" segment, shhipping_val is appended as a query string,
     * and the other five values form the body. If shhipping_val is null, the query parameter is
     * omitted. Five other methods hit this same GetInvoce path and vary the query and the extra
     * fields.
     */
    @FormUrlEncoded
    @POST("/api/{VersionNum}/InqueryMobServices/GetInvoce")
    Call<ModelEnquiry> getInvoice(@Path("VersionNum") String VersionNum, @Query("shhipping_val") String shhipping_val, @Field("AgentId") String AgentId, @Field("SecretKey") String SecretKey, @Field("ServiceId") String ServiceId, @Field("Phone") String Phone, @Field("CustomerPhone") String CustomerPhone);

    /**
     * The first of thirteen methods that post to PaymentMobServices/PayInvoice. Count is a
     * primitive int, so it is always sent as decimal text (3 becomes "3") and can never be omitted
     * the way a null String can. The reply is read as PayCards, not PayBill.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/PayInvoice")
    Call<PayCards> payInvoiceWithCount(
            @Field("AgentId") String AgentId,
            @Field("SecretKey") String SecretKey,
            @Field("ServiceId") String ServiceId,
            @Field("CustomerPhone") String CustomerPhone,
            @Field("AmountInServiceProvider") String AmountInServiceProvider,
            @Field("ActualAmount") String ActualAmount,
            @Field("Commission") String Commission,
            @Field("Count") int Count);

    /**
     * Shares the AddNewContract path with addNewContractService, which sends a different key set.
     * The two overlap only in CustomerName, SecretKey and AgentId, so the keys present are what
     * set the two requests apart.
     */
    @FormUrlEncoded
    @POST("/api/AddNewContract")
    Call<PayBill> addNewContract(@Field("CustomerName") String CustomerName, @Field("SecretKey") String SecretKey, @Field("AgentId") String AgentId, @Field("Phone") String Phone, @Field("Amount") String Amount, @Field("Commission") String Commission, @Field("NationalNumber") String NationalNumber, @Field("ActualAmount") String ActualAmount);

    /**
     * Sends the same body keys as payInvoiceWithCount, plus cType. Retrofit puts cType in the URL
     * query even though it is declared first. With cType null, the two requests are identical.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/PayInvoice")
    Call<PayCards> payInvoiceDueType(
            @Query("cType") String cType,
            @Field("AgentId") String AgentId,
            @Field("SecretKey") String SecretKey,
            @Field("ServiceId") String ServiceId,
            @Field("CustomerPhone") String CustomerPhone,
            @Field("AmountInServiceProvider") String AmountInServiceProvider,
            @Field("ActualAmount") String ActualAmount,
            @Field("Commission") String Commission,
            @Field("Count") int Count);

    /**
     * Shares the ExtractFirstBirthCertificate path with extractFirstBirthCertificate. This variant
     * sends husband and wife names and national numbers instead of one customer. The two overlap
     * in AgentId, SecretKey, Phone, Commission and ActualAmount.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/ExtractFirstBirthCertificate")
    Call<PayBill> extractBirthCertificate(
            @Field("AgentId") String AgentId, @Field("SecretKey") String SecretKey,
            @Field("HusbandisName") String HusbandisName, @Field("TheNationalNumberOfTheHusband") String TheNationalNumberOfTheHusband,
            @Field("WifeisName") String WifeisName, @Field("TheNationalNumberOfTheWife") String TheNationalNumberOfTheWife,
            @Field("Phone") String Phone, @Field("Commission") String Commission,
            @Field("ActualAmount") String ActualAmount);

    /**
     * The ten fields go into the body in parameter order, so AgentId and SecretKey come last here.
     * Key names, not positions, label the values. The Phone and Gov keys match those sent by
     * getPendingProforma.
     */
    @FormUrlEncoded
    @POST("/api/DisterMob/PayPendingProforma")
    Call<PayBill> payPendingProforma(@Field("PackageName") String PackageName,
                                     @Field("PackageNumber") String PackageNumber,
                                     @Field("PerformaDate") String PerformaDate,
                                     @Field("PerformaNumber") String PerformaNumber,
                                     @Field("Amount") String Amount,
                                     @Field("Phone") String Phone,
                                     @Field("Gov") String Gov,
                                     @Field("AgentCommetion") String AgentCommetion,
                                     @Field("SecretKey") String SecretKey,
                                     @Field("AgentId") String AgentId);

    /**
     * The cprID argument is sent under the key "CPRID". This variant has no query parameter, so
     * cType never appears on this request.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/PayInvoice")
    Call<PayBill> payInvoiceWithCpRid(
            @Field("AgentId") String AgentId,
            @Field("SecretKey") String SecretKey,
            @Field("ServiceId") String ServiceId,
            @Field("Phone") String Phone,
            @Field("CustomerPhone") String CustomerPhone,
            @Field("AmountInServiceProvider") String AmountInServiceProvider,
            @Field("ActualAmount") String ActualAmount,
            @Field("Commission") String Commission,
            @Field("CustomerName") String CustomerName,
            @Field("Note") String Note,
            @Field("CPRID") String cprID);

    /**
     * cType is declared between form fields, but Retrofit still puts it in the URL query and skips
     * it in the body. In the body, Date is followed directly by CPRID.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/PayInvoice")
    Call<PayBill> payInvoiceWithPostBillInfo(
            @Field("AgentId") String AgentId,
            @Field("SecretKey") String SecretKey,
            @Field("ServiceId") String ServiceId,
            @Field("Phone") String Phone,
            @Field("CustomerPhone") String CustomerPhone,
            @Field("AmountInServiceProvider") String AmountInServiceProvider,
            @Field("ActualAmount") String ActualAmount,
            @Field("Commission") String Commission,
            @Field("CustomerName") String CustomerName,
            @Field("Date") String Date,
            @Query("cType") String cType,
            @Field("CPRID") String cprID);

    /**
     * Matches payInvoiceWithPostBillInfo field for field, plus a trailing PaymentPostBillInfo key.
     * Passing null for info drops that key, and the request then equals the shorter method's.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/PayInvoice")
    Call<PayBill> payInvoiceWithPostBillInfo2(
            @Field("AgentId") String AgentId,
            @Field("SecretKey") String SecretKey,
            @Field("ServiceId") String ServiceId,
            @Field("Phone") String Phone,
            @Field("CustomerPhone") String CustomerPhone,
            @Field("AmountInServiceProvider") String AmountInServiceProvider,
            @Field("ActualAmount") String ActualAmount,
            @Field("Commission") String Commission,
            @Field("CustomerName") String CustomerName,
            @Field("Date") String Date,
            @Query("cType") String cType,
            @Field("CPRID") String cprID,
            @Field("PaymentPostBillInfo") String info);

    /**
     * ServiceID is declared last but fills the "{ServiceID}" path segment, and all other arguments
     * go into the form body. A null body value is dropped, while a null ServiceID fails the call
     * before anything is sent.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/Advertisement/{ServiceID}/Pay")
    Call<PayBill> payAdvertisement(@Field("AgentId") String AgentId,
                                   @Field("SecretKey") String SecretKey,
                                   @Field("CustomerName") String CustomerName,
                                   @Field("NationalNumber") String NationalNumber,
                                   @Field("Address") String Address,
                                   @Field("LineType") String LineType,
                                   @Field("Number") String Number,
                                   @Field("Notes") String Notes,
                                   @Field("NameOfDeclaration") String NameOfDeclaration,
                                   @Field("AdText") String AdText,
                                   @Field("ServiceAmount") String ServiceAmount,
                                   @Field("Commission") String Commission,
                                   @Field("ActualAmount") String ActualAmount,
                                   @Field("Phone") String Phone,
                                   @Path("ServiceID") String ServiceID);

    /**
     * Sends sixteen fields. The boolean IsUserHaveAscretKey is always present as "true" or
     * "false". The fifteen Strings are dropped when null. The photo fields are plain Strings, so
     * any image content must already be text, and it is percent-encoded like every other form
     * value.
     */
    @FormUrlEncoded
    @POST("/api/Agents/Create")
    Call<MessageResponse> createAgent(@Field("UserName") String UserName,
                                      @Field("Password") String Password,
                                      @Field("CeneterName") String CeneterName,
                                      @Field("FullName") String FullName,
                                      @Field("EmailAddress") String EmailAddress,
                                      @Field("Mobile") String Mobile,
                                      @Field("NationalIdNumber") String NationalIdNumber,
                                      @Field("Language") String Language,
                                      @Field("CenterId") String CenterId,
                                      @Field("SecretKey") String SecretKey,
                                      @Field("IsUserHaveAscretKey") boolean IsUserHaveAscretKey,
                                      @Field("City") String City,
                                      @Field("Governorate") String Governorate,
                                      @Field("Village") String Village,
                                      @Field("NationalIdPhoto") String NationalIdPhoto,
                                      @Field("NationalIdPhoto2") String NationalIdPhoto2);


    /**
     * Not form-encoded: the whole list is serialized into the request body by the body converter
     * registered on the Retrofit instance. The reply is converted back into an ArrayList of
     * ReceiptsModel. An empty list still produces a body.
     */
    @POST("/api/servicesapi/benDeposit")
    Call<ArrayList<ReceiptsModel>> saveBeneficiaryDeposit(@Body ArrayList<ReceiptRequest> receiptRequest);

    /**
     * Same shape as saveBeneficiaryDeposit: a List of BanksModel is serialized as the body, and a
     * List of BankItem is converted from the reply.
     */
    @POST("/api/servicesapi/bindddlbanks")
    Call<List<BankItem>> bindBanks(@Body List<BanksModel> banks);

    /**
     * Has no paging or filter parameters, so every call requests the same fixed URL.
     */
    @GET("/api/InqueryMobServices/University/GetList")
    Call<UniversityListResponse> getUniversityList();

    /**
     * A POST with only a path value and no body parameters, so Retrofit sends an empty body.
     * centerID must not be null.
     */
    @POST("/api/servicesapi/ReSendingTheActivationCode/{centerID}")
    Call<ModelResendCode> resendActivationCode(@Path("centerID") String centerID);

    /**
     * Sends the "Id" and "tooken" key pair. getAccountData, transformCredit, saveDeposit and
     * updatePassword use the same spelling, and getUserMap sends "tooken" too.
     */
    @FormUrlEncoded
    @POST("/api/servicesapi/resladata")
    Call<UserDataModel> getResellerData(@Field("Id") String Id, @Field("tooken") String tooken);

    /**
     * speedID comes first in the URL, ahead of userID and token. getServiceProviders starts its
     * route with userID, so argument order matters per method.
     */
    @GET("/api/GetServicePackagesInServicProvider/{speedID}/{userID}/{token}")
    Call<DataResponse> getServicePackages(@Path("speedID") String speedID,
                                          @Path("userID") String userID,
                                          @Path("token") String token);

    /**
     * Sends the same four keys as feesForSchoolExams (NationalNumber, SecretKey, ServiceId,
     * CenterId), and both read BillResponse, but they post to different TuitionExpenses paths.
     */
    @FormUrlEncoded
    @POST("/api/TuitionExpenses/PayMinistryofEducation")
    Call<BillResponse> payTuition(@Field("NationalNumber") String nationalNumber,
                                  @Field("SecretKey") String secretKey,
                                  @Field("ServiceId") String serviceId,
                                  @Field("CenterId") String centerId);

    /**
     * The tokken argument is sent as "tooken". Amount and notes use lowercase keys "amount" and
     * "notes", unlike the capitalized "Amount" and "Notes" sent elsewhere. Form keys are matched
     * as exact strings, so changing the case changes the request.
     */
    @FormUrlEncoded
    @POST("/api/servicesapi/transformationCredit")
    Call<ConvertCreditModel> transformCredit(
            @Field("Id") String Id, @Field("tooken") String tokken,
            @Field("amount") String amount, @Field("notes") String notes,
            @Field("resselerid") String resselerid);

    /**
     * NumberId goes out as an opaque string with the customer details. Only non-null arguments
     * appear in the body, and the reply is read as PayBill.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/OrderMobileNumber")
    Call<PayBill> orderMobileNumber(@Field("NumberId") String numberId,
                                    @Field("AgentId") String agentId,
                                    @Field("SecretKey") String secretKey,
                                    @Field("CustomerName") String customerName,
                                    @Field("NationalNumber") String nationalNumber,
                                    @Field("SerialNumber") String serialNumber);

    /**
     * Amount, Commission and ActualAmount are sent as three separate strings. This interface does
     * no arithmetic, so any relation among them is the caller's to keep.
     */
    @FormUrlEncoded
    @POST("/api/FinancialTransactions/Add")
    Call<PayBill> payFinancialAdd(@Field("SecretKey") String secretKey,
                                  @Field("AgentId") String agentId,
                                  @Field("Mobile") String mobile,
                                  @Field("Amount") String amount,
                                  @Field("Commission") String commission,
                                  @Field("ServiceId") String serviceId,
                                  @Field("ActualAmount") String actualAmount);

    /**
     * A GetInvoce variant with no shhipping_val query, carrying the keys "prameter3" and
     * "prameter4". The PayInvoice variants spell their matching keys "pramater3" and "pramater4",
     * and each method keeps its own spelling.
     */
    @FormUrlEncoded
    @POST("/api/{VersionNum}/InqueryMobServices/GetInvoce")
    Call<ModelEnquiry> getInvoiceByPrameters(@Path("VersionNum") String versionNum,
                                             @Field("AgentId") String agentId,
                                             @Field("SecretKey") String secretKey,
                                             @Field("ServiceId") String serviceId,
                                             @Field("Phone") String phone,
                                             @Field("CustomerPhone") String customerPhone,
                                             @Field("prameter3") String prameter3,
                                             @Field("prameter4") String prameter4);

    /**
     * Only the annotation strings reach the server, so the capitalized ActualAmount parameter is
     * sent under "ActualAmount" like its lowercase neighbours' keys. PassportTybe is sent under
     * exactly that key.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/Pay_Passport")
    Call<PayBill> payPassport(@Field("AgentId") String agentId,
                              @Field("SecretKey") String secretKey,
                              @Field("ServiceId") String serviceId,
                              @Field("PassportTybe") String passportTybe,
                              @Field("CustomerName") String customerName,
                              @Field("NationalNumber") String nationalNumber,
                              @Field("JobTitle") String jobTitle,
                              @Field("ActualAmount") String ActualAmount,
                              @Field("Commission") String commission);

    /**
     * The single-customer variant on the ExtractFirstBirthCertificate path. It sends Gov, which
     * extractMechanicalBirthCertificate doesn't send.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/ExtractFirstBirthCertificate")
    Call<PayBill> extractFirstBirthCertificate(@Field("AgentId") String AgentId,
                                               @Field("SecretKey") String SecretKey,
                                               @Field("CustomerName") String CustomerName,
                                               @Field("NationalNumber") String NationalNumber,
                                               @Field("Commission") String Commission,
                                               @Field("ActualAmount") String ActualAmount,
                                               @Field("DateOfBirth") String DateOfBirth,
                                               @Field("MotherName") String MotherName,
                                               @Field("Gov") String Gov,
                                               @Field("Phone") String Phone);

    /**
     * The PayInvoice variant that adds KhadmatyPrameter3 and KhadmatyPrameter4.
     * getInvoiceWithKhadmaty sends the same two keys on the GetInvoce path.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/PayInvoice")
    Call<PayBill> payInvoiceWithKhadmaty(@Field("AgentId") String AgentId,
                                         @Field("SecretKey") String SecretKey,
                                         @Field("ServiceId") String ServiceId,
                                         @Field("Phone") String Phone,
                                         @Field("CustomerPhone") String CustomerPhone,
                                         @Field("AmountInServiceProvider") String AmountInServiceProvider,
                                         @Field("ActualAmount") String ActualAmount,
                                         @Field("Commission") String Commission,
                                         @Field("CustomerName") String CustomerName,
                                         @Field("KhadmatyPrameter3") String KhadmatyPrameter3,
                                         @Field("KhadmatyPrameter4") String KhadmatyPrameter4);

    /**
     * Adds the key "pramater3" along with Date and a cType query. payInvoiceWithParameter3 sends
     * the same key without Date or cType.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/PayInvoice")
    Call<PayBill> payInvoiceWithPrameter3(@Field("AgentId") String AgentId,
                                          @Field("SecretKey") String SecretKey,
                                          @Field("ServiceId") String ServiceId,
                                          @Field("Phone") String Phone,
                                          @Field("CustomerPhone") String CustomerPhone,
                                          @Field("AmountInServiceProvider") String AmountInServiceProvider,
                                          @Field("ActualAmount") String ActualAmount,
                                          @Field("Commission") String Commission,
                                          @Field("CustomerName") String CustomerName,
                                          @Field("Date") String Date,
                                          @Query("cType") String cType,
                                          @Field("pramater3") String prameter3);

    /**
     * Extends payInvoiceWithPrameter3 with the key "pramater4". With prameter4 null, the request
     * is identical to that method's.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/PayInvoice")
    Call<PayBill> payInvoiceWithPrameter4(@Field("AgentId") String AgentId,
                                          @Field("SecretKey") String SecretKey,
                                          @Field("ServiceId") String ServiceId,
                                          @Field("Phone") String Phone,
                                          @Field("CustomerPhone") String CustomerPhone,
                                          @Field("AmountInServiceProvider") String AmountInServiceProvider,
                                          @Field("ActualAmount") String ActualAmount,
                                          @Field("Commission") String Commission,
                                          @Field("CustomerName") String CustomerName,
                                          @Field("Date") String Date,
                                          @Query("cType") String cType,
                                          @Field("pramater3") String prameter3,
                                          @Field("pramater4") String prameter4);

    /**
     * The URL is fully fixed, including the company segment and the trailing "0", so there is
     * nothing to vary per call.
     */
    @GET("/api/InqueryMobServices/Mard/Vodafone/CardType/0")
    Call<ServiceListResponse> getVodafoneCardTypes();

    /**
     * companyName fills the segment that the fixed card-type route above hardcodes, and this route
     * ends in ServiceList instead of CardType/0. A null name throws before sending.
     */
    @GET("/api/InqueryMobServices/Mard/{company}/ServiceList")
    Call<ServiceListResponse> getCompanyServices(@Path("company") String companyName);

    /**
     * A two-key form of AgentId and SecretKey. getOffers, getProducts and getPrivileges send the
     * same pair, though in the opposite body order.
     */
    @FormUrlEncoded
    @POST("/api/Agents/GetMyAgentsCredit")
    Call<AgentsCreditResponse> getMyAgentsCredit(@Field("AgentId") String AgentId,
                                                 @Field("SecretKey") String SecretKey);

    /**
     * Puts SecretKey and AgentId into path segments, not the body, after ServiceProviderID.
     * getDonationsList uses the same two values in the same relative order.
     */
    @GET("/api/InqueryMobServices/ServiceInDonations/{ServiceProviderID}/{SecretKey}/{AgentId}")
    Call<DonationServiceResponse> getDonationServiceInfo(@Path("ServiceProviderID")
                                                                 String serviceProviderID,
                                                         @Path("SecretKey") String secretKey,
                                                         @Path("AgentId") String agentID);

    /**
     * The token fills the path. The user id, service id and amount go in the body under "usid",
     * "ServiceID" and "Amount".
     */
    @FormUrlEncoded
    @POST("/api/servicesapi/getserviceCost/{token}")
    Call<ServiceCost> getServiceCost(@Path("token") String token,
                                     @Field("usid") String userID,
                                     @Field("ServiceID") String serviceID,
                                     @Field("Amount") String amount);

    /**
     * From and To are plain strings, so the caller decides the date-range format.
     * getDailyTransactions and getProcessesReport send the same From and To keys but no CenterId.
     */
    @FormUrlEncoded
    @POST("/api/Agents/GetAgentNewReports")
    Call<ReportsModel> getAgentReports(@Field("AgentId") String agentID,
                                       @Field("SecretKey") String secretKey,
                                       @Field("From") String fromValue,
                                       @Field("To") String toValue,
                                       @Field("CenterId") String centerId);

    /**
     * Sends seven fields. bankId goes out as "bankid" and the image as a String under "image",
     * alongside the "Id" and "tooken" pair.
     */
    @FormUrlEncoded
    @POST("/api/servicesapi/SaveDeposite")
    Call<UploadReceiptModel> saveDeposit(@Field("Id") String userId,
                                         @Field("tooken") String token,
                                         @Field("Amount") String amount,
                                         @Field("Name") String name,
                                         @Field("image") String image,
                                         @Field("OrderNo") String orderNo,
                                         @Field("bankid") String bankId);

    /**
     * Differs from getInvoiceWithParameter3 only by the shhipping_val query. Passing null for
     * shhipping_val yields the same request.
     */
    @FormUrlEncoded
    @POST("/api/{VersionNum}/InqueryMobServices/GetInvoce")
    Call<ModelEnquiry> getInvoiceWithPrameter3(@Path("VersionNum") String VersionNum,
                                               @Query("shhipping_val") String shhipping_val,
                                               @Field("AgentId") String AgentId,
                                               @Field("SecretKey") String SecretKey,
                                               @Field("ServiceId") String ServiceId,
                                               @Field("Phone") String Phone,
                                               @Field("CustomerPhone") String CustomerPhone,
                                               @Field("prameter3") String prameter3);

    /**
     * Sends nine fields, including MachineNumber and MachineTybe. The three amount-related strings
     * are passed through untouched, as in payFinancialAdd, which posts to a different
     * FinancialTransactions path.
     */
    @FormUrlEncoded
    @POST("/api/FinancialTransactions/MachineManager")
    Call<PayBill> machineManagerPayment(@Field("SecretKey") String secretKey,
                                        @Field("AgentId") String agentId,
                                        @Field("MachineNumber") String machineNumber,
                                        @Field("Amount") String amount,
                                        @Field("Commission") String commission,
                                        @Field("MachineTybe") String machineTybe,
                                        @Field("ActualAmount") String actualAmount,
                                        @Field("Note") String note,
                                        @Field("ServiceId") String serviceId);

    /**
     * ServiceID is declared last but fills the "{ServiceID}" path segment. ProviderName and
     * Provirder are two separate keys, and each is sent when non-null.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/Donations/{ServiceID}/Pay")
    Call<PayBill> donationPayment(@Field("AgentId") String AgentId,
                                  @Field("SecretKey") String SecretKey,
                                  @Field("CustomerName") String CustomerName,
                                  @Field("Phone") String Phone,
                                  @Field("ProviderName") String ProviderName,
                                  @Field("Provirder") String Provirder,
                                  @Field("ServiceAmount") String ServiceAmount,
                                  @Field("Commission") String Commission,
                                  @Field("ActualAmount") String ActualAmount,
                                  @Path("ServiceID") String ServiceID);

    /**
     * Adds CompanyName to the body and cType to the URL query. With cType null, the URL carries no
     * query string.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/PayInvoice")
    Call<PayBill> payInvoiceWithCompanyName(@Field("AgentId") String AgentId,
                                            @Field("SecretKey") String SecretKey,
                                            @Field("ServiceId") String ServiceId,
                                            @Field("Phone") String Phone,
                                            @Field("CustomerPhone") String CustomerPhone,
                                            @Field("AmountInServiceProvider") String AmountInServiceProvider,
                                            @Field("ActualAmount") String ActualAmount,
                                            @Field("Commission") String Commission,
                                            @Field("CustomerName") String CustomerName,
                                            @Field("CompanyName") String CompanyName,
                                            @Query("cType") String cType);

    /**
     * Shares the Extractsuccessstatement path with extractSuccessStatement. This variant sends
     * Name, Key1 to Key3, StatementRequiredToBeExtracted, NameOfOrganization and Address. The two
     * overlap only in AgentId, SecretKey, Commission and ActualAmount.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/Extractsuccessstatement")
    Call<PayBill> extractSuccessfulStatement(
            @Field("AgentId") String agentId,
            @Field("SecretKey") String secretKey,
            @Field("ServiceId") String serviceId,
            @Field("ActualAmount") String actualAmount,
            @Field("Commission") String commission,
            @Field("Name") String name,
            @Field("Key1") String key1,
            @Field("Key2") String key2,
            @Field("Key3") String key3,
            @Field("StatementRequiredToBeExtracted") String statementRequiredToBeExtracted,
            @Field("NameOfOrganization") String nameOfOrganization,
            @Field("Address") String address);

    /**
     * A two-key form. SecretKey precedes AgentId in the body, and the reply is read as
     * OffersResponse.
     */
    @FormUrlEncoded
    @POST("/api/Offers/GetAll")
    Call<OffersResponse> getOffers(@Field("SecretKey") String SecretKey,
                                   @Field("AgentId") String AgentId);

    /**
     * Adds a single ResellerCreditId key to the AgentId and SecretKey pair, and the reply is read
     * as ReprintResponse.
     */
    @FormUrlEncoded
    @POST("/api/MobReports/Reprinting")
    Call<ReprintResponse> reprintReseller(@Field("AgentId") String AgentId,
                                          @Field("SecretKey") String SecretKey,
                                          @Field("ResellerCreditId") String ResellerCreditId);

    /**
     * Sends Phone and Gov under the same keys that payPendingProforma later reuses, along with
     * AgentId and SecretKey.
     */
    @FormUrlEncoded
    @POST("/api/DisterMob/GetPendingProforma")
    Call<InvoiceResponse> getPendingProforma(@Field("Phone") String Phone,
                                             @Field("Gov") String Gov,
                                             @Field("SecretKey") String SecretKey,
                                             @Field("AgentId") String AgentId);

    /**
     * A GetInvoce variant with only "prameter3" as its extra key and no query string. A null
     * prameter3 drops the key, which leaves the base five fields.
     */
    @FormUrlEncoded
    @POST("/api/{VersionNum}/InqueryMobServices/GetInvoce")
    Call<ModelEnquiry> getInvoiceWithParameter3(
            @Path("VersionNum") String versionNum,
            @Field("AgentId") String agentId,
            @Field("SecretKey") String secretKey,
            @Field("ServiceId") String serviceId,
            @Field("Phone") String Phone,
            @Field("CustomerPhone") String customerPhone,
            @Field("prameter3") String prameter3);

    /**
     * The enquiry counterpart of payInvoiceWithKhadmaty. It has no shhipping_val query, and the
     * two Khadmaty keys are sent when non-null.
     */
    @FormUrlEncoded
    @POST("/api/{VersionNum}/InqueryMobServices/GetInvoce")
    Call<ModelEnquiry> getInvoiceWithKhadmaty(
            @Path("VersionNum") String versionNum,
            @Field("AgentId") String AgentId,
            @Field("SecretKey") String SecretKey,
            @Field("ServiceId") String ServiceId,
            @Field("Phone") String Phone,
            @Field("CustomerPhone") String CustomerPhone,
            @Field("KhadmatyPrameter3") String KhadmatyPrameter3,
            @Field("KhadmatyPrameter4") String KhadmatyPrameter4);

    /**
     * Sends the same keys as extractMechanicalDeathCertificate, except DateOfBirth in place of
     * DateOfDeath. Unlike extractFirstBirthCertificate, it sends no Gov.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/ExtractMechanicalBirthCertificate")
    Call<PayBill> extractMechanicalBirthCertificate(@Field("AgentId") String AgentId,
                                                    @Field("SecretKey") String SecretKey,
                                                    @Field("CustomerName") String CustomerName,
                                                    @Field("NationalNumber") String NationalNumber,
                                                    @Field("Commission") String Commission,
                                                    @Field("ActualAmount") String ActualAmount,
                                                    @Field("DateOfBirth") String DateOfBirth,
                                                    @Field("MotherName") String MotherName,
                                                    @Field("Phone") String Phone);

    /**
     * Sends nine base PayInvoice fields plus "pramater3", with no Date and no query.
     * payInvoiceWithParameter4Pair is this request plus "pramater4".
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/PayInvoice")
    Call<PayBill> payInvoiceWithParameter3(@Field("AgentId") String AgentId,
                                           @Field("SecretKey") String SecretKey,
                                           @Field("ServiceId") String ServiceId,
                                           @Field("Phone") String Phone,
                                           @Field("CustomerPhone") String CustomerPhone,
                                           @Field("AmountInServiceProvider") String AmountInServiceProvider,
                                           @Field("ActualAmount") String ActualAmount,
                                           @Field("Commission") String Commission,
                                           @Field("CustomerName") String CustomerName,
                                           @Field("pramater3") String prameter3);

    /**
     * Builds exactly the same request as payInvoiceWithDateAndType. The two differ only in how the
     * reply is converted: PayBill here, PayBillWithTransaction there.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/PayInvoice")
    Call<PayBill> payInvoiceWithDate(@Field("AgentId") String AgentId,
                                     @Field("SecretKey") String SecretKey,
                                     @Field("ServiceId") String ServiceId,
                                     @Field("Phone") String Phone,
                                     @Field("CustomerPhone") String CustomerPhone,
                                     @Field("AmountInServiceProvider") String AmountInServiceProvider,
                                     @Field("ActualAmount") String ActualAmount,
                                     @Field("Commission") String Commission,
                                     @Field("CustomerName") String CustomerName,
                                     @Field("Date") String Date,
                                     @Query("cType") String cType);

    /**
     * The second method on AddNewContract. FileUpload1 and FileUpload2 are Strings in a form body,
     * so file content must already be text. The Java parameter spellings match the keys, such as
     * "ServiecProviderId".
     */
    @FormUrlEncoded
    @POST("/api/AddNewContract")
    Call<PayBill> addNewContractService(@Field("AgentId") String AgentId,
                                        @Field("SecretKey") String SecretKey,
                                        @Field("CustomerName") String CustomerName,
                                        @Field("ServiecProviderId") String ServiecProviderId,
                                        @Field("ServicePackageId") String ServicePackageId,
                                        @Field("LineOwner") String LineOwner,
                                        @Field("Gov") String Gov,
                                        @Field("CustomerMobile") String CustomerMobile,
                                        @Field("CustomerAddress") String CustomerAddress,
                                        @Field("ServiceMobileNumber") String ServiceMobileNumber,
                                        @Field("FileUpload1") String FileUpload1,
                                        @Field("FileUpload2") String FileUpload2);

    /**
     * Sends the keys "UserId" and "token", not the "Id" and "tooken" pair used by the other
     * servicesapi account calls.
     */
    @FormUrlEncoded
    @POST("/api/servicesapi/GetNumberGoldenPoints")
    Call<GoldenPoints> getGoldenPoints(@Field("UserId") String userId,
                                       @Field("token") String token);

    /**
     * The reply is read as a raw String, so the Retrofit instance must have a converter able to
     * produce String, or creating this call fails. token is declared last but fills the path.
     */
    @FormUrlEncoded
    @POST("/api/servicesapi/getCridet/{token}")
    Call<String> getCredit(@Field("UserId") String userId,
                           @Field("Amount")String Amount,
                           @Path("token") String token);

    /**
     * Sends four keys, "tooken", "userid", "lang" and "lut", each dropped from the body when null.
     * The reply is read as ServiceStatus.
     */
    @FormUrlEncoded
    @POST("/api/servicesapi/usermapapi")
    Call<ServiceStatus> getUserMap(@Field("tooken") String token,
                                   @Field("userid") String userId,
                                   @Field("lang") String lang,
                                   @Field("lut") String lut);

    /**
     * Shares its path with feesForSchoolExams but sends a different key set and reads PayBill
     * instead of BillResponse. The two overlap only in NationalNumber and SecretKey.
     */
    @FormUrlEncoded
    @POST("/api/TuitionExpenses/FeesForThePreparatoryAndSecondarySchoolExams")
    Call<PayBill> feesForPreparatoryExams(@Field("CustomerName") String customerName,
                                          @Field("SecretKey") String secretKey,
                                          @Field("AgentId") String agentId,
                                          @Field("Mobile") String mobile,
                                          @Field("NationalNumber") String nationalNumber,
                                          @Field("FirstAttachment") String firstAttachment,
                                          @Field("SecondAttachment") String secondAttachment);

    /**
     * Matches extractNationalNumberByType field for field, plus NationalNumberType. A null
     * NationalNumberType makes the two requests identical.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/ExtractNationalNumber")
    Call<PayBill> extractNationalNumber(@Field("AgentId") String AgentId,
                                        @Field("SecretKey") String SecretKey,
                                        @Field("CustomerName") String CustomerName,
                                        @Field("NationalNumber") String NationalNumber,
                                        @Field("Commission") String Commission,
                                        @Field("ActualAmount") String ActualAmount,
                                        @Field("Type") String Type,
                                        @Field("NationalNumberType") String NationalNumberType);

    /**
     * With shhipping_val null, this builds the same request as getInvoiceByPrameters: same version
     * segment and the same "prameter3" and "prameter4" keys.
     */
    @FormUrlEncoded
    @POST("/api/{VersionNum}/InqueryMobServices/GetInvoce")
    Call<ModelEnquiry> getInvoiceWithParameter4(@Path("VersionNum") String VersionNum,
                                                @Query("shhipping_val") String shhipping_val,
                                                @Field("AgentId") String AgentId,
                                                @Field("SecretKey") String SecretKey,
                                                @Field("ServiceId") String ServiceId,
                                                @Field("Phone") String Phone,
                                                @Field("CustomerPhone") String CustomerPhone,
                                                @Field("prameter3") String prameter3,
                                                @Field("prameter4") String prameter4);

    /**
     * Extends payInvoiceWithParameter3 with "pramater4". It sends neither Date nor cType, unlike
     * payInvoiceWithPrameter4.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/PayInvoice")
    Call<PayBill> payInvoiceWithParameter4Pair(@Field("AgentId") String AgentId,
                                               @Field("SecretKey") String SecretKey,
                                               @Field("ServiceId") String ServiceId,
                                               @Field("Phone") String Phone,
                                               @Field("CustomerPhone") String CustomerPhone,
                                               @Field("AmountInServiceProvider") String AmountInServiceProvider,
                                               @Field("ActualAmount") String ActualAmount,
                                               @Field("Commission") String Commission,
                                               @Field("CustomerName") String CustomerName,
                                               @Field("pramater3") String prameter3,
                                               @Field("pramater4") String prameter4);

    /**
     * Sends the same two-key form as getOffers, and the reply is read as ProductsResponse.
     */
    @FormUrlEncoded
    @POST("/api/Products/GetAll")
    Call<ProductsResponse> getProducts(@Field("SecretKey") String SecretKey,
                                       @Field("AgentId") String AgentId);

    /**
     * Sends Code, CenterId and IpRecord as form fields, and the reply is read as ModelConfirmCode.
     */
    @FormUrlEncoded
    @POST("/api/servicesapi/LoginConfirmation")
    Call<ModelConfirmCode> loginConfirmation(@Field("Code") String Code,
                                             @Field("CenterId") String CenterId,
                                             @Field("IpRecord") String IpRecord);

    /**
     * Path segments run token, userID, gov, phone. Here and in getBillsList, getElectricityBills
     * and getNewCard, token precedes userID, while other GETs put userID first. Swapped arguments
     * still build a valid-looking but different URL.
     */
    @GET("/api/InqueryServices/GetTeDataPackages/{token}/{userID}/{gov}/{phone}")
    Call<PackagesResponse> getDataPackages(@Path("token") String token,
                                           @Path("userID") String userID,
                                           @Path("gov") String gov,
                                           @Path("phone") String number);

    /**
     * The shorter form on the ExtractNationalNumber path: the same keys as extractNationalNumber,
     * minus NationalNumberType.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/ExtractNationalNumber")
    Call<PayBill> extractNationalNumberByType(@Field("AgentId") String AgentId,
                                              @Field("SecretKey") String SecretKey,
                                              @Field("CustomerName") String CustomerName,
                                              @Field("NationalNumber") String NationalNumber,
                                              @Field("Commission") String Commission,
                                              @Field("ActualAmount") String ActualAmount,
                                              @Field("Type") String Type);

    /**
     * The customer-detail variant on the Extractsuccessstatement path, with CustomerName,
     * NationalNumber, DateOfBirth and MotherName. It has no ServiceId key, unlike
     * extractSuccessfulStatement.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/Extractsuccessstatement")
    Call<PayBill> extractSuccessStatement(@Field("AgentId") String AgentId,
                                          @Field("SecretKey") String SecretKey,
                                          @Field("CustomerName") String CustomerName,
                                          @Field("NationalNumber") String NationalNumber,
                                          @Field("Commission") String Commission,
                                          @Field("ActualAmount") String ActualAmount,
                                          @Field("DateOfBirth") String DateOfBirth,
                                          @Field("MotherName") String MotherName);

    /**
     * Shares its key set with extractMechanicalBirthCertificate, with DateOfDeath instead of
     * DateOfBirth.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/ExtractMechanicalDeathCertificate")
    Call<PayBill> extractMechanicalDeathCertificate(@Field("AgentId") String AgentId,
                                                    @Field("SecretKey") String SecretKey,
                                                    @Field("CustomerName") String CustomerName,
                                                    @Field("NationalNumber") String NationalNumber,
                                                    @Field("Commission") String Commission,
                                                    @Field("ActualAmount") String ActualAmount,
                                                    @Field("DateOfDeath") String DateOfDeath,
                                                    @Field("MotherName") String MotherName,
                                                    @Field("Phone") String Phone);

    /**
     * Uses the husband and wife key spellings of extractBirthCertificate in a different body
     * order. Values are labelled by key, so the order doesn't change their meaning.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/ExtractPossibleDivorce")
    Call<PayBill> extractPossibleDivorce(@Field("AgentId") String AgentId,
                                         @Field("SecretKey") String SecretKey,
                                         @Field("HusbandisName") String HusbandisName,
                                         @Field("WifeisName") String WifeisName,
                                         @Field("TheNationalNumberOfTheWife") String TheNationalNumberOfTheWife,
                                         @Field("TheNationalNumberOfTheHusband") String TheNationalNumberOfTheHusband,
                                         @Field("DateOfDivorce") String DateOfDivorce,
                                         @Field("Gov") String Gov,
                                         @Field("Commission") String Commission,
                                         @Field("ActualAmount") String ActualAmount,
                                         @Field("Phone") String Phone);

    /**
     * Sends the "Id" and "tooken" pair and reads the reply as CreditModel.
     */
    @FormUrlEncoded
    @POST("/api/servicesapi/ACCOUNTDATA")
    Call<CreditModel> getAccountData(@Field("Id") String userId, @Field("tooken") String token);

    /**
     * The route runs billsID, token, userID. billsID fills the segment before GetListOfBills, and
     * token and userID follow it.
     */
    @GET("/api/InqueryMobServices/service/{billsID}/GetListOfBills/{token}/{userID}")
    Call<GeneralServicesList> getBillsList(@Path("billsID") String billsID,
                                           @Path("token") String token,
                                           @Path("userID") String userID);

    /**
     * Posts to the same path as feesForPreparatoryExams but with the key set and BillResponse
     * reply type it shares with payTuition.
     */
    @FormUrlEncoded
    @POST("/api/TuitionExpenses/FeesForThePreparatoryAndSecondarySchoolExams")
    Call<BillResponse> feesForSchoolExams(@Field("NationalNumber") String nationalNumber,
                                          @Field("SecretKey") String secretKey,
                                          @Field("ServiceId") String serviceId,
                                          @Field("CenterId") String centerId);

    /**
     * The request matches payInvoiceWithDate byte for byte. Only the reply conversion into
     * PayBillWithTransaction differs.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/PayInvoice")
    Call<PayBillWithTransaction> payInvoiceWithDateAndType(@Field("AgentId") String AgentId,
                                                           @Field("SecretKey") String SecretKey,
                                                           @Field("ServiceId") String ServiceId,
                                                           @Field("Phone") String Phone,
                                                           @Field("CustomerPhone") String CustomerPhone,
                                                           @Field("AmountInServiceProvider") String AmountInServiceProvider,
                                                           @Field("ActualAmount") String ActualAmount,
                                                           @Field("Commission") String Commission,
                                                           @Field("CustomerName") String CustomerName,
                                                           @Field("Date") String Date,
                                                           @Query("cType") String cType);

    /**
     * A two-key form of SecretKey and AgentId, and the reply is read as PrivilegesResponse.
     */
    @FormUrlEncoded
    @POST("/api/ApplicationPrivilages/new")
    Call<PrivilegesResponse> getPrivileges(@Field("SecretKey") String SecretKey,
                                           @Field("AgentId") String AgentId);

    /**
     * num is the last path segment and is percent-encoded like the others, so characters such as
     * "/" or "?" in it don't alter the route.
     */
    @GET("/api/Agents/NumberReports/{userID}/{token}/{num}")
    Call<SearchModel> getNumberReports(@Path("userID") String userID,
                                       @Path("token") String token,
                                       @Path("num") String num);

    /**
     * From and To are plain strings sent under those keys. Unlike getAgentReports, there is no
     * CenterId.
     */
    @FormUrlEncoded
    @POST("/api/Agents/GetDailyTransaction")
    Call<DailyCreditResponse> getDailyTransactions(@Field("AgentId") String AgentId,
                                                   @Field("SecretKey") String SecretKey,
                                                   @Field("From") String From,
                                                   @Field("To") String To);

    /**
     * Sends eleven fields. CommercialRegistrationNumber and TheOffice are sent when non-null, as
     * are the other customer details.
     */
    @FormUrlEncoded
    @POST("/api/PaymentMobServices/CommercialRegistryExtraction")
    Call<PayBill> commercialRegistryExtraction(@Field("AgentId") String AgentId,
                                               @Field("SecretKey") String SecretKey,
                                               @Field("CommercialRegistrationNumber") String CommercialRegistrationNumber,
                                               @Field("TheOffice") String TheOffice,
                                               @Field("CustomerName") String CustomerName,
                                               @Field("Address") String Address,
                                               @Field("NationalNumber") String NationalNumber,
                                               @Field("Activity") String Activity,
                                               @Field("Gov") String Gov,
                                               @Field("Commission") String Commission,
                                               @Field("ActualAmount") String ActualAmount);

    /**
     * token comes before userID in the path, unlike getServiceProviders and getCommunicationData.
     */
    @GET("/api/InqueryMobServices/GetListOfElectricityBills/{token}/{userID}")
    Call<GeneralServicesList> getElectricityBills(@Path("token") String token,
                                                  @Path("userID") String userID);

    /**
     * code is declared last but fills the "{code}" segment. The body carries only SecretKey and
     * AgentId.
     */
    @FormUrlEncoded
    @POST("/api/Product/{code}/Order")
    Call<PayBill> orderProduct(@Field("SecretKey") String SecretKey,
                               @Field("AgentId") String AgentId,
                               @Path("code") String code);

    /**
     * Sends the same From and To keys as getDailyTransactions, and the reply is read as
     * ReturnedReportsResponse.
     */
    @FormUrlEncoded
    @POST("/api/Agents/ReportAllProcessesRetrieved")
    Call<ReturnedReportsResponse> getProcessesReport(@Field("AgentId") String agentID,
                                                     @Field("SecretKey") String secretKey,
                                                     @Field("From") String fromValue,
                                                     @Field("To") String toValue);

    /**
     * SecretKey then AgentId as path segments, in the same order getDonationServiceInfo uses after
     * its provider id.
     */
    @GET("/api/InqueryMobServices/DonationsList/{SecretKey}/{AgentId}")
    Call<ServiceProviderList> getDonationsList(@Path("SecretKey") String secretKey,
                                               @Path("AgentId") String agentID);

    /**
     * Sends the same three keys, AgentId, SecretKey and Phone, as getCompanyInvoices. That method
     * returns ModelEnquiry, while this one returns PayBill.
     */
    @FormUrlEncoded
    @POST("/api/CompanyInvoices/pay")
    Call<PayBill> payCompanyInvoice(@Field("AgentId") String AgentId,
                                    @Field("SecretKey") String SecretKey,
                                    @Field("Phone") String Phone);

    /**
     * Sends the new and old passwords under "newpassword" and "oldnewpassword", along with the
     * "Id" and "tooken" pair.
     */
    @FormUrlEncoded
    @POST("/api/servicesapi/updatepass")
    Call<StatusModel> updatePassword(@Field("Id") String Id, @Field("tooken") String token,
                                     @Field("newpassword") String newpassword, @Field("oldnewpassword") String oldnewpassword);

    /**
     * userID then token as path segments. Both must be non-null or Retrofit throws before sending.
     */
    @GET("/api/GetCommunicationData/{userID}/{token}")
    Call<CommunicationResponse> getCommunicationData(@Path("userID") String userId,
                                                     @Path("token") String token);

    /**
     * The lookup counterpart of payCompanyInvoice, with the same three keys. The reply is read as
     * ModelEnquiry, like the GetInvoce methods.
     */
    @FormUrlEncoded
    @POST("/api/CompanyInvoices/get")
    Call<ModelEnquiry> getCompanyInvoices(@Field("AgentId") String AgentId,
                                          @Field("SecretKey") String SecretKey,
                                          @Field("Phone") String Phone);

    /**
     * The Java parameter AgentId is sent under the key "CenterId", and userid goes out in
     * lowercase.
     */
    @FormUrlEncoded
    @POST("/api/Agents/Get")
    Call<AgentNameModel> getAgent(@Field("CenterId") String AgentId,
                                  @Field("SecretKey") String SecretKey,
                                  @Field("userid") String userid);

    /**
     * The trailing "null" is a literal path segment, not a placeholder. Only token, userID and
     * serviceID fill the route, and "null" is always appended after them.
     */
    @GET("/api/InqueryMobServices/GetNewCard/{token}/{userID}/{serviceID}/null")
    Call<CardListResponse> getNewCard(@Path("token") String token,
                                      @Path("userID") String userID,
                                      @Path("serviceID") String serviceID);
}

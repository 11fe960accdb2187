/*
 * Declares no fields, so Gson reads nothing from the object under P.
 */
package app.model.credit.service.dist;

public class DistributionDetail {
}

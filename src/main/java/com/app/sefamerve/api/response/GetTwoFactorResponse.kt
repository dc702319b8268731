package com.app.sefamerve.api.response

/**
 * The answer to a two-factor code request; the code itself goes to the customer.
 */
class GetTwoFactorResponse : BaseResponse()

package com.braririo.core.modules.reset_password.data.api.models

import com.braririo.core.app.data.api.responses.BaseResponse

/**
 * Answer of the reset password call: messages on success, errors otherwise.
 */
class CoreResetPasswordResponse : BaseResponse()

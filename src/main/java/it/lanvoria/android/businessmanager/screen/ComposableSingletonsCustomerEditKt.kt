/*
 * Holds fourteen composable lambdas for the customer edit code. Each is built once, when the
 * object is first accessed, and then reused rather than recreated on every composition. Each field
 * wraps a new instance of a separately defined block class with composableLambdaInstance. The
 * result is cast to Function2<Composer, Int, Unit>, so callers invoke it with a composer and an
 * int.
 */
package it.lanvoria.android.businessmanager.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * composableLambdaInstance returns a ComposableLambda, and casting it to a generic Function2
 * cannot be checked at runtime because of type erasure; this annotation silences those warnings
 * for every field below.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsCustomerEditKt {
  /**
   * Each field gets its own integer key, and all fourteen keys differ, with false creating the
   * lambda as untracked. The fields are var, so reassigning one affects later readers only, not
   * code already holding the old value.
   */
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1874368071, false,
      CustomerEditTitle()) as Function2<Composer, Int, Unit>

  internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-158098869, false,
      CustomerEditSaveIcon()) as Function2<Composer, Int, Unit>

  internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(1769959618, false,
      CustomerEditCancelIcon()) as Function2<Composer, Int, Unit>

  internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-1598252925, false,
      CustomerEditDeleteIcon()) as Function2<Composer, Int, Unit>

  internal var lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(728184310, false,
      CustomerEditNameLabel()) as Function2<Composer, Int, Unit>

  internal var lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(795518111, false,
      CustomerEditAddressLabel()) as Function2<Composer, Int, Unit>

  internal var lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(1966726782, false,
      CustomerEditZipLabel()) as Function2<Composer, Int, Unit>

  internal var lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(-1157031843, false,
      CustomerEditCityLabel()) as Function2<Composer, Int, Unit>

  internal var lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(14176828, false,
      CustomerEditCountryLabel()) as Function2<Composer, Int, Unit>

  internal var lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(1185385499, false,
      CustomerEditStateLabel()) as Function2<Composer, Int, Unit>

  internal var lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(-1938373126, false,
      CustomerEditEmailLabel()) as Function2<Composer, Int, Unit>

  internal var lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(-767164455, false,
      CustomerEditPhoneLabel()) as Function2<Composer, Int, Unit>

  internal var lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(404044216, false,
      CustomerEditTargetValueLabel()) as Function2<Composer, Int, Unit>

  internal var lambda_14: Function2<Composer, Int, Unit> = composableLambdaInstance(1575252887, false,
      CustomerEditTargetValue2Label()) as Function2<Composer, Int, Unit>
}

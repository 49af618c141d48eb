/*
 * Converts partners both ways between the UI model and the domain entity. Every field is copied
 * one-to-one, and only the image field changes name.
 */
package app.withdraw.mapper

import com.gartara.domain.entity.withdraw.Partner
import partner.PartnerUi

class PartnerMapper {
    /**
     * Copies imageUrl into the domain image field.
     */
    fun toPartner(partnerUi: PartnerUi): Partner {
        return Partner(
            id = partnerUi.id,
            name = partnerUi.name,
            isActive = partnerUi.isActive,
            image = partnerUi.imageUrl,
            phoneNumber = partnerUi.phoneNumber,
            metadata = partnerUi.metadata,
            address = partnerUi.address
        )
    }

    /**
     * Builds a PartnerUi from the domain partner and copies image back into imageUrl.
     */
    fun toDto(partner: Partner): PartnerUi {
        return PartnerUi(
            id = partner.id,
            name= partner.name,
            isActive = partner.isActive,
            imageUrl = partner.image,
            phoneNumber = partner.phoneNumber,
            metadata = partner.metadata,
            address = partner.address
        )
    }
}
